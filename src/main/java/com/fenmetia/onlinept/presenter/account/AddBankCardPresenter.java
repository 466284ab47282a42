/*
 * Sends one bind-card request off the main thread and reports back on the main thread, showing a
 * loading state that either outcome ends.
 */
package com.fenmetia.onlinept.presenter.account;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.account.AddBankCardContract;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.BindBankCardBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for adding a bank card.
 */
public class AddBankCardPresenter extends BasePresenter<AddBankCardContract.View> implements AddBankCardContract.Presenter {

    @Override
    public void bindCard(BindBankCardBody body) {
        mView.showLoading();
        // The request runs on the io scheduler, results come back on the main thread, and
        // bindAutoDispose ties the subscription to the view's scope.
        mDataManager.bindBankCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        // Failures, including network errors that BaseObserver turns into a fixed
                        // message, only hide loading and show the message; the view's onSuccess is
                        // not called.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
