/*
 * Loads the user's bank cards one page at a time and unbinds a card by id, both off the main
 * thread with results delivered on it. Listing shows no loading indicator and reports failure
 * through both a toast and the view's onError; unbinding shows loading until either outcome
 * arrives.
 */
package com.fenmetia.onlinept.presenter.account;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.account.BankCardContract;
import com.fenmetia.onlinept.model.bean.account.BankCardData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the bank card screen: pages the user's cards and unbinds one.
 */
public class BankCardPresenter extends BasePresenter<BankCardContract.View> implements BankCardContract.Presenter {

    @Override
    public void getCardList(int pageNum, int pageSize) {
        // pageNum and pageSize go to the server unchanged; the caller picks which page comes next.
        mDataManager.getBankCardList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<BankCardData>() {
                    @Override
                    public void onSuccess(BankCardData result) {
                        mView.onCardList(result);
                    }

                    @Override
                    public void onError(String error) {
                        // Both the toast and view.onError run on failure, so the list screen gets
                        // a signal of its own beyond the message.
                        mView.showToast(error);
                        mView.onError();
                    }
                });
    }

    @Override
    public void unbindCard(String id) {
        mView.showLoading();
        // After a successful unbind the view is only told that it happened; this presenter does
        // not reload the list itself.
        mDataManager.unbindBankCard(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onUnbindCard();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
