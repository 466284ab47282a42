/*
 * Adds a user to a chat group by putting the group id and user id in a JoinGroupBody and sending
 * it on the I/O scheduler. On the main thread, success calls the view's onSuccess and failure
 * shows the error as a toast. No loading indicator is shown either way.
 */
package com.fenmetia.onlinept.presenter.live;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.live.WaitingLiveContract;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.JoinGroupBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the waiting room before a live starts: joins the user to the live's chat group.
 */
public class WaitingLivePresenter extends BasePresenter<WaitingLiveContract.View> implements WaitingLiveContract.Presenter {

    @Override
    public void joinGroup(String groupId, String userId) {
        mDataManager.joinGroup(new JoinGroupBody(groupId, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Only the fact of success is passed on; the response body is not read.
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
