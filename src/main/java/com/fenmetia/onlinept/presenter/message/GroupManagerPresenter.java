/*
 * Fetches a group's detail and removes a manager. getGroupInfo passes the whole GroupDetailInfo to
 * the view unchanged. deleteManager reuses the setGroupAdmin request that AddGroupManagerPresenter
 * uses for promotion, and shows loading until either callback hides it. Both requests run on the
 * I/O scheduler and report on the main thread, and failures become toasts.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.GroupManagerContract;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SetAdminBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a group's managers: reads them from the group detail and removes one.
 */
public class GroupManagerPresenter extends BasePresenter<GroupManagerContract.View>
        implements GroupManagerContract.Presenter {

    @Override
    public void getGroupInfo(String groupId) {
        mDataManager.getGroupInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<GroupDetailInfo>() {
                    @Override
                    public void onSuccess(GroupDetailInfo result) {
                        // The full group detail goes to the view; nothing is picked out of it
                        // here.
                        mView.getGroupInfoSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The screen passes the group id first, then the manager's user id.
     */
    @Override
    public void deleteManager(String groupId, String userId) {
        // Shown before the request starts and hidden first in both callbacks.
        mView.showLoading();
        // isManager 0 takes the manager role away.
        mDataManager.setGroupAdmin(new SetAdminBody(groupId, userId, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // Called after hideLoading, so the indicator is gone when the view reacts
                        // to the removal.
                        mView.deleteSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
