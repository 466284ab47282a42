/*
 * Sends the start and stop requests for a live, identified by id, and reports each outcome to the
 * push screen. Both methods use the same chain. The request runs on RxJava's I/O scheduler, the
 * callbacks run on the Android main thread, and the subscription goes through the view's
 * bindAutoDispose converter. On success the view gets onStartSuccess or onStopSuccess. Any failure
 * only shows the error text as a toast.
 */
package com.fenmetia.onlinept.presenter.live;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.live.PushLiveContract;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that tells the server when the anchor starts and stops a live stream. The stream
 * itself runs in the screen, so neither request shows loading.
 */
public class PushLivePresenter extends BasePresenter<PushLiveContract.View> implements PushLiveContract.Presenter {

    @Override
    public void startLive(String liveId) {
        mDataManager.startLive(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Reached only when the start request succeeds; the response body is not
                        // read.
                        mView.onStartSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void stopLive(String liveId) {
        // Stopping goes through the closeLive request, and its response body is ignored as in
        // startLive.
        mDataManager.closeLive(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.onStopSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
