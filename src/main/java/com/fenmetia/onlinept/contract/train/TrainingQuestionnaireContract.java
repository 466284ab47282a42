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
         * Pictures upload as multipart parts, with the module name sent as a separate request body part.
         */
        void uploadPicture(String detailId, MultipartBody.Part[] parts, RequestBody module);
    }

    interface View extends AbstractView {
        void onGetDetail(TrainingQuestionnaireData data);

        void onSubmitSuccess();

        /**
         * The question's detailId comes back with the upload result so the view can file the URLs
         * under that question.
         */
        void uploadPictureSuccess(UploadPictureData data, String detailId);
    }
}
