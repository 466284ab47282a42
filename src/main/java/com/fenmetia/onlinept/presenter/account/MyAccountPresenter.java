/*
 * Fetches the account balance once per call, off the main thread, and hands the result to the view
 * on the main thread. Failures only show a toast, and no loading indicator is shown in either
 * case.
 */
package com.fenmetia.onlinept.presenter.account;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.account.MyAccountContract;
import com.fenmetia.onlinept.model.bean.account.MyAccountData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the wallet screen: fetches the account balance.
 */
public class MyAccountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Presenter {

    @Override
    public void getMyAccount() {
        // bindAutoDispose ties the subscription to the view's scope, so it is disposed along with
        // that scope.
        mDataManager.getMyAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MyAccountData>() {
                    @Override
                    public void onSuccess(MyAccountData result) {
                        mView.onAccount(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
