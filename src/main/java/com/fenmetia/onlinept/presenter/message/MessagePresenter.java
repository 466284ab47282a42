/*
 * Fetches unread counts for the message tab. Each method sends one request on the I/O scheduler
 * and passes the result to its own view callback on the main thread. getMessageCount delivers a
 * MessageNumBean to onMessageCount; the other two deliver a single Integer to onSystemMessageCount
 * or onStarCommentCount. The three share no state and can be called independently. Any failure is
 * shown as a toast, and none of them shows a loading indicator.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.MessageContract;
import com.fenmetia.onlinept.model.bean.message.MessageNumBean;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the message tab's unread counts. getMessageCount brings all counts at once; the
 * other two fetch a single count each.
 */
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    @Override
    public void getMessageCount() {
        mDataManager.getMessageNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MessageNumBean>() {
                    @Override
                    public void onSuccess(MessageNumBean result) {
                        mView.onMessageCount(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getSystemMessageCount() {
        mDataManager.getSystemMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        // The boxed Integer is handed over unchanged; no default is applied here.
                        mView.onSystemMessageCount(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getStarCommentCount() {
        mDataManager.getStarCommentCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        // This count goes to its own callback, separate from the combined
                        // onMessageCount result.
                        mView.onStarCommentCount(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
