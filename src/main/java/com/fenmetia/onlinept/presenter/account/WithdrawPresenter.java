/*
 * Backs the withdraw screen with two requests, each run on the RxJava io scheduler and delivered
 * on the Android main thread so the view callbacks can touch the UI. getCardList feeds pages of
 * bank cards to the card picker, and postWithdraw sends the filled-in request body. Both
 * subscriptions go through the view's bindAutoDispose. Failures reach the user as a toast carrying
 * the message string BaseObserver passes to onError.
 */
package com.fenmetia.onlinept.presenter.account;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.account.WithdrawContract;
import com.fenmetia.onlinept.model.bean.account.BankCardData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.WithdrawBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the withdraw screen: pages the bank cards for the card picker and sends the
 * withdrawal request.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    @Override
    public void getCardList(int pageNum, int pageSize) {
        // The page number and size go to the server unchanged, and the returned BankCardData page
        // is passed to the view as it arrives.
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
                        mView.showToast(error);
                        // Lets the card picker end its loading state.
                        mView.onError();
                    }
                });
    }

    @Override
    public void postWithdraw(WithdrawBody body) {
        // Loading starts before the request and both callbacks below hide it first, so a finished
        // request, good or bad, does not leave it showing.
        mView.showLoading();
        mDataManager.postWithdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onApplySuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
