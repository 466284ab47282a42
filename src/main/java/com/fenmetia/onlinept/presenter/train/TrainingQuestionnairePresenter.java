/*
 * Backs a training questionnaire screen with three requests: reading the questions by order id,
 * uploading pictures for one question, and submitting the answers. The writes show loading and
 * hide it on either outcome; the read does not. Picture uploads return URLs tagged with the
 * question id, so the view can fill them into the answers before it submits. Nothing here enforces
 * that order.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingQuestionnaireContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.train.TrainingQuestionnaireData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.AskRollSubmitBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for a training questionnaire: its questions, picture answers and the answers.
 */
public class TrainingQuestionnairePresenter extends BasePresenter<TrainingQuestionnaireContract.View>
        implements TrainingQuestionnaireContract.Presenter {

    @Override
    public void getQuestionnaireDetail(String orderId) {
        // Runs on the io scheduler and reports on the main thread, bound to the view with
        // AutoDispose.
        mDataManager.getQuestionnaireDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingQuestionnaireData>() {
                    @Override
                    public void onSuccess(TrainingQuestionnaireData result) {
                        // The questionnaire goes to the view unchanged; the presenter keeps
                        // nothing from it for later calls.
                        mView.onGetDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void submitQuestionnaire(AskRollSubmitBody submitBody) {
        // Loading is shown before the submit and cleared in both callbacks, so the indicator ends
        // with the request either way.
        mView.showLoading();
        mDataManager.submitQuestionnaire(submitBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The Object response is ignored; onSubmitSuccess only confirms that the
                        // answers were accepted.
                        mView.onSubmitSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        // hideLoading runs before the toast so the indicator is gone when the
                        // error appears.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * detailId is the question's id, handed back with the result so the view can file the URLs
     * under it.
     */
    @Override
    public void uploadPicture(String detailId, MultipartBody.Part[] parts, RequestBody module) {
        // The parts and module are passed to uploadPicture as given; detailId does not go to the
        // server and stays only in the callback below.
        mView.showLoading();
        // Each upload is its own subscription, so uploads for several questions can overlap. Each
        // one calls showLoading and hideLoading on its own.
        mDataManager.uploadPicture(parts, module)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadPictureData>() {
                    @Override
                    public void onSuccess(UploadPictureData result) {
                        mView.hideLoading();
                        // detailId is captured by the anonymous observer, so each result is
                        // matched to the question it was started for even when uploads finish out
                        // of order.
                        mView.uploadPictureSuccess(result, detailId);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed upload only clears loading and shows a toast, with no detailId,
                        // so the view is not told which question's pictures failed.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
