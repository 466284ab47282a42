package com.fenmetia.onlinept.contract.train;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.train.TrainingQuestionnaireData;
import com.fenmetia.onlinept.model.http.body.AskRollSubmitBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface TrainingQuestionnaireContract {
    interface Presenter extends AbstractPresenter<View> {
        void getQuestionnaireDetail(String orderId);

        void submitQuestionnaire(AskRollSubmitBody submitBody);

        /**
         * Pictures upload as multipart parts, with the id sent as a separate request body part.
         */
        void uploadPicture(String type, MultipartBody.Part[] file, RequestBody id);
    }

    interface View extends AbstractView {
        void onGetDetail(TrainingQuestionnaireData data);

        void onSubmitSuccess();

        /**
         * The local file path comes back with the upload result so the view can match the result
         * to the picture it picked.
         */
        void uploadPictureSuccess(UploadPictureData data, String filePath);
    }
}
