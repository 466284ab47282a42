/*
 * Renames a group. The id and new name go in a SetGroupNameBody to updateGroupName on the I/O
 * scheduler, with loading shown for the whole request. Back on the main thread, loading is hidden
 * in both callbacks before the view gets updateSuccess or a toast with the error.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.GroupNameContract;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SetGroupNameBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for renaming a group.
 */
public class GroupNamePresenter extends BasePresenter<GroupNameContract.View> implements GroupNameContract.Presenter {

    /**
     * The screen passes the group id first, then the new name, which is sent as typed.
     */
    @Override
    public void updateGroupName(String groupId, String groupName) {
        // Must come before the request; both callbacks below pair it with hideLoading.
        mView.showLoading();
        mDataManager.updateGroupName(new SetGroupNameBody(groupId, groupName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.updateSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
