/*
 * Runs each group request of the detail, member list and removal screens through the data manager,
 * and forwards each result to its own view callback. Requests run on the RxJava io scheduler, and
 * results are observed on the Android main thread. The presenter holds no state of its own: every
 * call is independent, takes the group's campId or a request body, and its subscription is bound
 * through the view's bindAutoDispose. For the quit, rename and disband requests, hideLoading runs
 * before the success call or the toast in both outcomes.
 */
package com.fenmetia.onlinept.presenter.chat;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.chat.GroupDetailContract;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.GroupUserBody;
import com.fenmetia.onlinept.model.http.body.SearchGroupMemberBody;
import com.fenmetia.onlinept.model.http.body.SetGroupNameBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the group detail, member list and member removal screens. Reads report failure
 * as a toast; the changing requests (quit, rename, disband) also show loading while they run.
 */
public class GroupDetailPresenter extends BasePresenter<GroupDetailContract.View>
        implements GroupDetailContract.Presenter {

    /**
     * The detail is fetched by campId alone and passed to onGroupInfo whole.
     */
    @Override
    public void getGroupInfo(String campId) {
        mDataManager.getGroupInfo(campId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<GroupDetailInfo>() {
                    @Override
                    public void onSuccess(GroupDetailInfo result) {
                        mView.onGroupInfo(result);
                    }

                    // A failed read calls only showToast; onGroupInfo is not called, so the screen
                    // gets no empty detail to draw.
                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getAllGroupMember(String campId) {
        // The whole member list arrives in one reply with no paging and goes to onAllGroupMember
        // as received.
        mDataManager.getAllGroupMember(campId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<GroupMemberBean>>() {
                    @Override
                    public void onSuccess(List<GroupMemberBean> result) {
                        mView.onAllGroupMember(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void searchGroupMember(SearchGroupMemberBody body) {
        // Search results come back as the same List<GroupMemberBean> as the full list, but through
        // onSearchGroupMember, so the screen can keep search hits apart from the full member list.
        mDataManager.searchGroupMember(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<GroupMemberBean>>() {
                    @Override
                    public void onSuccess(List<GroupMemberBean> result) {
                        mView.onSearchGroupMember(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void quitGroup(GroupUserBody body) {
        // Loading is shown before the request and hidden first in both callbacks, so it is gone
        // before onQuitSuccess or the toast runs.
        mView.showLoading();
        mDataManager.quitGroup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onQuitSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void updateGroupName(SetGroupNameBody body) {
        mView.showLoading();
        // The reply is dropped and updateGroupNameSuccess takes no argument, so the screen must
        // keep the name it put in the SetGroupNameBody if it wants to show it.
        mDataManager.updateGroupName(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.updateGroupNameSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getGroupCampId(String campId) {
        // Takes a campId and passes the String the server returns straight to onGetGroupCampId
        // without checking it.
        mDataManager.getGroupCampId(campId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.onGetGroupCampId(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void disbandGroup(String campId) {
        // Unlike quit and rename, disband sends only the campId rather than a body; loading is
        // shown and cleared the same way as in quitGroup.
        mView.showLoading();
        mDataManager.disbandGroup(campId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // onDisbandSuccess gets no payload; the reply object is not read.
                        mView.onDisbandSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
