/*
 * Sends two kinds of write from the training video screen: a feeling body for an order, and a quit
 * reason. Both show loading and hide it on either outcome. The quit path returns a string to the
 * view and has an extra failure callback; the feeling path only toasts on failure.
 */
package com.fenmetia.onlinept.presenter.train;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.train.TrainingCommentContract;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.TrainingCommentBody;
import com.fenmetia.onlinept.model.http.body.TrainingFeelingBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the training video screen: the training feeling, and the reason for quitting a
 * video.
 */
public class TrainingCommentPresenter extends BasePresenter<TrainingCommentContract.View>
        implements TrainingCommentContract.Presenter {

    @Override
    public void submitFeeling(String orderId, TrainingFeelingBody body) {
        mView.showLoading();
        // orderId and body are forwarded together; the request runs on the io scheduler and
        // reports on the main thread, bound to the view with AutoDispose.
        mDataManager.submitFeeling(orderId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The Object response is dropped; onSubmitFeeling carries no data.
                        mView.onSubmitFeeling();
                    }

                    @Override
                    public void onError(String error) {
                        // Loading is hidden before the toast so the indicator does not linger
                        // after a failed submit.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The server's answer goes to onQuit; a failure calls onQuitError after the toast.
     */
    @Override
    public void submitQuitReason(TrainingCommentBody body) {
        mView.showLoading();
        // The quit reason is sent through submitCheckData; the string it returns is what onQuit
        // receives below.
        mDataManager.submitCheckData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // hideLoading runs first in this branch too, so the view's onQuit handling
                        // starts with the indicator already cleared.
                        mView.hideLoading();
                        mView.onQuit(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                        // Without this call the view would only see the toast and could not undo
                        // any quit-related state it set up before submitting.
                        mView.onQuitError();
                    }
                });
    }
}
