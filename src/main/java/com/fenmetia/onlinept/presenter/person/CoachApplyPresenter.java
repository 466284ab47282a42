/*
 * Backs the newer coach application flow: checking the current application status, uploading
 * pictures and submitting a CoachApplyBody. Only the upload and the application show and hide the
 * loading indicator. The status check runs without one. The presenter does not link these calls,
 * so the caller has to put the upload result into the body before applying. Every failure is
 * reported as a toast only.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CoachApplyContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.person.CoachApplyNewData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.CoachApplyBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the new coach application: the current application status, picture upload and
 * the application itself.
 */
public class CoachApplyPresenter extends BasePresenter<CoachApplyContract.View>
        implements CoachApplyContract.Presenter {

    @Override
    public void applyCoachNew(CoachApplyBody body) {
        mView.showLoading();
        // The Object body is discarded, and onApply only tells the view the application was
        // accepted.
        mDataManager.applyCoachNew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // hideLoading comes before onApply so the indicator is gone before the
                        // view reacts to the result.
                        mView.hideLoading();
                        mView.onApply();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The status check takes no parameters and shows no loading indicator. Its result goes to
     * onCheckApplyStatus, which the view can use to decide what to show.
     */
    @Override
    public void checkApplyStatus() {
        mDataManager.checkApplyStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CoachApplyNewData>() {
                    @Override
                    public void onSuccess(CoachApplyNewData result) {
                        mView.onCheckApplyStatus(result);
                    }

                    @Override
                    public void onError(String error) {
                        // Without an onError call, a failed status check leaves the view with only
                        // the toast to go on.
                        mView.showToast(error);
                    }
                });
    }

    /**
     * uploadPic goes through the same mDataManager.uploadPicture request the other screens use,
     * only under a different contract method name. Its result reaches uploadPictureSuccess.
     */
    @Override
    public void uploadPic(MultipartBody.Part[] parts, RequestBody module) {
        mView.showLoading();
        mDataManager.uploadPicture(parts, module)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadPictureData>() {
                    @Override
                    public void onSuccess(UploadPictureData result) {
                        mView.hideLoading();
                        mView.uploadPictureSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
