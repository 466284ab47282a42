/*
 * Asks for the current user's status, with no arguments, and hands the result to the view's
 * onUserStataus. A failure is shown as a toast only.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.SiteContract;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's status so the site screen can tell which entries to open.
 */
public class SitePresenter extends BasePresenter<SiteContract.View>
        implements SiteContract.Presenter {

    @Override
    public void getUserStatus() {
        // Runs on the io scheduler and delivers on the main thread; AutoDispose links the
        // subscription to the view.
        mDataManager.getUserStatusData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UserStatusData>() {
                    @Override
                    public void onSuccess(UserStatusData result) {
                        // The view decides what to open from this data; the presenter passes it on
                        // unchanged.
                        mView.onUserStataus(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
