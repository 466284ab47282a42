/*
 * Backs a picker that promotes a group member to manager. getAllGroupMember and searchGroupMember
 * both deliver a List of GroupMemberBean, to onGetMemeberSuccess and onSearchSuccess respectively,
 * so the screen can show either the full list or a filtered one. setManager sends a SetAdminBody
 * and brackets the request with showLoading and hideLoading; the two list loads show no indicator.
 * All three run on the I/O scheduler, report on the main thread and turn failures into a toast.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.AddGroupManagerContract;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SearchGroupMemberBody;
import com.fenmetia.onlinept.model.http.body.SetAdminBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for choosing a group member to make manager: the full member list, a search by name
 * and the promotion itself.
 */
public class AddGroupManagerPresenter extends BasePresenter<AddGroupManagerContract.View>
        implements AddGroupManagerContract.Presenter {

    /**
     * The screen passes the group id first, then the member's user id.
     */
    @Override
    public void setManager(String groupId, String userId) {
        // Loading is shown before the request and hidden in both onSuccess and onError, before the
        // view is told the outcome.
        mView.showLoading();
        // isManager 1 makes the member a manager.
        mDataManager.setGroupAdmin(new SetAdminBody(groupId, userId, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // Runs after hideLoading, so the indicator is already gone when the view
                        // reacts.
                        mView.onSetManagerSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The screen passes the group id first, then the search text.
     */
    @Override
    public void searchGroupMember(String groupId, String searchKey) {
        // The group id and search text travel together in a SearchGroupMemberBody; the text is
        // passed as given, with no trimming or empty check here.
        mDataManager.searchGroupMember(new SearchGroupMemberBody(groupId, searchKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<GroupMemberBean>>() {
                    @Override
                    public void onSuccess(List<GroupMemberBean> result) {
                        mView.onSearchSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getAllGroupMember(String groupId) {
        // Fetches every member by group id alone; no paging parameters are sent.
        mDataManager.getAllGroupMember(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<GroupMemberBean>>() {
                    @Override
                    public void onSuccess(List<GroupMemberBean> result) {
                        mView.onGetMemeberSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
