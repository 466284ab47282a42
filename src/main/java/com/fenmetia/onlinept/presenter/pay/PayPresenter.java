/*
 * Fetches the available pay types and starts balance, aliPay and wechatPay payments through
 * mDataManager, delivering results to the view on the Android main thread. Only balanchPay shows
 * and hides a loading indicator; the other three requests run without one. The balance and aliPay
 * responses are untyped and are turned into strings with String.valueOf before reaching the view,
 * while the wechatPay response arrives as WechatPayData.
 */
package com.fenmetia.onlinept.presenter.pay;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.pay.PayContract;
import com.fenmetia.onlinept.model.bean.order.WechatPayData;
import com.fenmetia.onlinept.model.bean.pay.PayData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.PayBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {

    @Override
    public void fetchPayType() {

        // There is no showLoading here, so neither callback calls hideLoading. On failure the view
        // only gets a toast, and onPayType is not called.
        mDataManager.fetchPayType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<PayData>>() {

                    @Override
                    public void onSuccess(List<PayData> payData) {

                        mView.onPayType(payData);
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void balanchPay(PayBody payBody) {

        mView.showLoading();
        mDataManager.balanchPay(payBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        mView.hideLoading();
                        // String.valueOf turns the untyped response into text, so a null body
                        // reaches the view as the four-character string "null" rather than as
                        // null.
                        mView.onBalanchPaySuccess(String.valueOf(o));
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                        // A balance failure is reported twice, in this order: the toast shows the
                        // message, then onBalanchPayFail lets the screen react.
                        mView.onBalanchPayFail();
                    }
                });
    }

    @Override
    public void aliPay(PayBody payBody) {

        mDataManager.aliPay(payBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(Object o) {

                        // The aliPay response is passed on as a string from String.valueOf, the
                        // same way as the balance result.
                        mView.onAliPay(String.valueOf(o));
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void wechatPay(PayBody payBody) {

        mDataManager.wechatPay(payBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<WechatPayData>() {

                    @Override
                    public void onSuccess(WechatPayData wechatPayData) {

                        // The typed WechatPayData is handed to the view unchanged.
                        mView.onWechatPay(wechatPayData);
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.showToast(errorMsg);
                    }
                });
    }

}
