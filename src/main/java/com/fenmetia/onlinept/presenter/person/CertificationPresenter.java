/*
 * Drives the identity certification screen with two independent requests: uploading pictures and
 * submitting a CertifyBody. The presenter does not chain them. uploadPicture hands its
 * UploadPictureData to uploadPictureSuccess, and submit sends whatever body it is given, so the
 * caller has to build the body from the upload result. Both requests wrap themselves in
 * showLoading and hideLoading and report failure as a toast.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CertificationContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.CertifyBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for identity certification: uploads the photos, then submits their URLs.
 */
public class CertificationPresenter extends BasePresenter<CertificationContract.View>
        implements CertificationContract.Presenter {

    @Override
    public void submit(CertifyBody body) {
        mView.showLoading();
        // Submit and upload share one loading indicator, so if both run at once, whichever
        // finishes first hides it while the other is still pending.
        mDataManager.certify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The Object response is ignored, and onSubmit only signals success.
                        mView.onSubmit();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The picture parts and the module RequestBody reach mDataManager.uploadPicture unchanged. The
     * module part is passed alongside the pictures on every call.
     */
    @Override
    public void uploadPicture(MultipartBody.Part[] parts, RequestBody module) {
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
                        // hideLoading runs before the toast in both branches, so the indicator
                        // clears even when the upload fails.
                        mView.showToast(error);
                    }
                });
    }
}
