/*
 * Loads the signed-in user's info and status counters for the personal page. Each request runs on
 * the IO scheduler and calls the view back on the Android main thread. getUserInfo writes its
 * result into SpManager before passing it to the view, while getUserStatus only forwards its
 * result. Both share one error path: the BaseObserver message string is shown as a toast, and the
 * view gets no other callback, so it keeps whatever it showed before.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.PersonContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the personal page: the signed-in user's info and status counters.
 */
public class PersonPresenter extends BasePresenter<PersonContract.View>
        implements PersonContract.Presenter {

    @Override
    public void getUserInfo() {
        // No loading indicator is shown, so this refresh runs quietly behind the current screen.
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

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * Saves nothing itself: the fragment stores the status and its flags in onUserStataus.
     */
    @Override
    public void getUserStatus() {
        // Like getUserInfo, this shows no loading indicator; a failure only toasts and never calls
        // onUserStataus.
        mDataManager.getUserStatusData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UserStatusData>() {
                    @Override
                    public void onSuccess(UserStatusData result) {
                        mView.onUserStataus(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
