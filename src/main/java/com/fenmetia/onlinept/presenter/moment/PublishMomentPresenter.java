/*
 * Publishes a moment and uploads its pictures and video as multipart requests. Each request is
 * logged under TAG, runs on the IO scheduler and delivers its result on the main thread. Upload
 * results go back to the view through uploadPictureSuccess or uploadVideoSuccess, and posting the
 * moment is a separate call taking a PublishMomentBody. Only postMoment shows loading, but all
 * three error paths hide it.
 */
package com.fenmetia.onlinept.presenter.moment;

import android.util.Log;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.moment.PublishMomentContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.moment.UploadVideoData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.PublishMomentBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishMomentPresenter extends BasePresenter<PublishMomentContract.View> implements PublishMomentContract.Presenter {
    private static final String TAG = "PublishMomentPresenter";

    @Override
    public void postMoment(PublishMomentBody body) {
        mView.showLoading();
        mDataManager.postMoment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // The success text is read from the string resource R.string.success
                        // through the App instance. The toast is shown before loading is hidden
                        // and before publishSuccess.
                        mView.showToast(App.getInstance().getString(R.string.success));
                        mView.hideLoading();
                        mView.publishSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        Log.d(TAG, "onError: " + message);
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void uploadPicture(MultipartBody.Part[] picture, RequestBody type) {
        mDataManager.uploadPicture(picture,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadPictureData>() {
                    @Override
                    public void onSuccess(UploadPictureData data) {
                        // Logging calls toString on the response, so the payload's string form
                        // appears in the debug log before the view is notified.
                        Log.d(TAG, "onSuccess: " + data.toString());
                        mView.uploadPictureSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        Log.d(TAG, "onError: " + message);
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void uploadVideo(MultipartBody.Part video, RequestBody type) {
        mDataManager.uploadVideo(video,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadVideoData>() {
                    @Override
                    public void onSuccess(UploadVideoData data) {
                        Log.d(TAG, "onSuccess: " + data.toString());
                        mView.uploadVideoSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        Log.d(TAG, "onError: " + message);
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }
}
