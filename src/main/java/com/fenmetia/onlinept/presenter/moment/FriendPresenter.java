/*
 * Loads a paged friend list and posts focus requests for the friend screen, forwarding each result
 * to the attached view. Both calls first show loading. They run the DataManager request on the IO
 * scheduler and deliver callbacks on the Android main thread. They hide loading whichever way the
 * request ends.
 */
package com.fenmetia.onlinept.presenter.moment;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.moment.FriendContract;
import com.fenmetia.onlinept.model.bean.moment.FriendData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FocusBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FriendPresenter extends BasePresenter<FriendContract.View> implements FriendContract.Presenter {
    @Override
    public void getFriendData(int page, int pageSize,int inviteStatus,String search) {
        mView.showLoading();
        mDataManager.getFriendData(page, pageSize, inviteStatus,search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<FriendData>() {
                    @Override
                    public void onSuccess(FriendData data) {
                        mView.hideLoading();
                        mView.getSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure getSuccess is not called, so the view receives no list and
                        // only the message is shown before loading is hidden.
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void postFocus(FocusBody body,int position) {
        mView.showLoading();
        mDataManager.postFocus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.hideLoading();
                        mView.focusSuccess(position);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }
}
