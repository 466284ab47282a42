/*
 * Declares the publish-moment contract. The Presenter uploads either a single video part or an
 * array of picture parts as OkHttp multipart data, and it posts a moment body. The View receives
 * upload result data or a publish signal.
 */
package com.fenmetia.onlinept.contract.moment;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.moment.UploadVideoData;
import com.fenmetia.onlinept.model.http.body.PublishMomentBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布动态接口
 */
public interface PublishMomentContract {

    interface View extends AbstractView {
        void uploadVideoSuccess(UploadVideoData data);

        void uploadPictureSuccess(UploadPictureData data);

        void publishSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * dir travels as a separate RequestBody next to the file part.
         */
        void uploadVideo(MultipartBody.Part file, RequestBody dir);

        void uploadPicture(MultipartBody.Part[] files, RequestBody dir);

        void postMoment(PublishMomentBody body);
    }

}
