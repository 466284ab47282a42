/*
 * Declares the course review contract. The Presenter fetches dictionary entries, uploads picture
 * parts and posts a CourseAppraiseBody. The View receives a DictData list, upload data or a
 * success signal.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.body.CourseAppraiseBody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布评价接口
 */
public interface CourseAppraiseContract {

    interface View extends AbstractView {
        void onDict(List<DictData> data);

        void uploadPictureSuccess(UploadPictureData data);

        void onSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {

        void getDict(int dictIndex);

        /**
         * Uses the same multipart shape as the publish-moment upload: an array of file parts plus
         * a RequestBody dir.
         */
        void uploadPicture(MultipartBody.Part[] files, RequestBody dir);

        void postCourseAppraise(CourseAppraiseBody body);

    }

}
