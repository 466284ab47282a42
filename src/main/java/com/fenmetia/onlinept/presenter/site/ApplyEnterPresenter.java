/*
 * Runs the entry-application screen's server calls: uploading pictures, submitting a new
 * application and resubmitting an existing one by id. Each call shows loading before the request,
 * runs it on the IO scheduler and, on the main thread, hides loading in both callbacks before
 * either a success callback or an error toast. The presenter keeps no state; the upload result and
 * the submissions are tied together only by the view, which builds the SiteApplyEnterBody it
 * passes in.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.ApplyEnterContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SiteApplyEnterBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for a venue entry application: picture upload, a new application, or resubmitting an
 * existing one.
 */
public class ApplyEnterPresenter extends BasePresenter<ApplyEnterContract.View>
        implements ApplyEnterContract.Presenter {

    @Override
    public void uploadPicture(MultipartBody.Part[] parts, RequestBody module, boolean isLocal) {
        mView.showLoading();
        // isLocal never reaches the server; only parts and module are sent, and the flag is kept
        // by the observer until the reply.
        mDataManager.uploadPicture(parts, module)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadPictureData>() {
                    @Override
                    public void onSuccess(UploadPictureData result) {
                        mView.hideLoading();
                        // isLocal is handed back so the view knows which picture slot was uploaded.
                        mView.uploadPictureSuccess(result, isLocal);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void postApply(SiteApplyEnterBody body) {
        mView.showLoading();
        // The reply object is ignored; applySuccess carries no data.
        mDataManager.postSiteApplyEntry(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.applySuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void resetApply(SiteApplyEnterBody body, String id) {
        mView.showLoading();
        // Sends the same body type as postApply, plus the id of the application being resubmitted.
        mDataManager.resetSiteApplyEntry(body, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // A resubmission reports through the same applySuccess as a new
                        // application, so the callback alone doesn't tell the view which request
                        // finished.
                        mView.applySuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
