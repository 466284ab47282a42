/*
 * Runs four independent requests for the main screen, each on the I/O scheduler with its callback
 * on the main thread. The methods share no state and can be called in any order, and each result
 * goes straight to its own view callback. Only getUserInfo also persists its result through
 * SpManager. Failures of the version, user info and status requests are dropped silently; only a
 * failed live detail load shows a toast.
 */
package com.fenmetia.onlinept.presenter.main;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.main.MainContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.common.VersionData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the newest app version, the signed-in user's info and status and a live class's detail for
 * the main screen.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getVersion() {
        mDataManager.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<VersionData>() {
                    @Override
                    public void onSuccess(VersionData result) {
                        mView.onVersion(result);
                    }

                    // A failed version check is ignored: there is no toast and no view callback.
                    @Override
                    public void onError(String error) {
                    }
                });
    }

    @Override
    public void getUserInfo() {
        mDataManager.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        // The fresh user info replaces the saved one before the view is told.
                        SpManager.getInstance().saveUserInfo(result);
                        mView.onUserInfo(result);
                    }

                    // On failure the user info saved in SpManager is left as it was, and the view
                    // is not called.
                    @Override
                    public void onError(String error) {
                    }
                });
    }

    @Override
    public void getUserStatus() {
        mDataManager.getUserStatusData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UserStatusData>() {
                    @Override
                    public void onSuccess(UserStatusData result) {
                        mView.onUserStatus(result);
                    }

                    // Status failures are also dropped without telling the user.
                    @Override
                    public void onError(String error) {
                    }
                });
    }

    @Override
    public void getLiveDetail(String livingId) {
        mDataManager.getLiveDetail(livingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LiveDetailData>() {
                    @Override
                    public void onSuccess(LiveDetailData result) {
                        // The detail for the requested living id goes to the view unchanged.
                        mView.onLiveDetail(result);
                    }

                    // Unlike the other three requests here, a failed live detail load reaches the
                    // user as a toast.
                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
