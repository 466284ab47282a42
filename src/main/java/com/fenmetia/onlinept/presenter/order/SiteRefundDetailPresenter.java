/*
 * Fetches one venue refund's details by order id and passes them to the view's onOrderDetail. A
 * failure becomes a toast only. The request runs on the io scheduler and the callbacks run on the
 * main thread.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.SiteRefundDetailContract;
import com.fenmetia.onlinept.model.bean.order.SiteRefundDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one venue refund's details by order id.
 */
public class SiteRefundDetailPresenter extends BasePresenter<SiteRefundDetailContract.View>
        implements SiteRefundDetailContract.Presenter {

    @Override
    public void getOrderDetail(String orderId) {
        mDataManager.getSiteRefundOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteRefundDetailData>() {
                    @Override
                    public void onSuccess(SiteRefundDetailData result) {
                        mView.onOrderDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        // There is no onError or loading indicator here, so on failure the screen
                        // keeps whatever it last showed.
                        mView.showToast(error);
                    }
                });
    }
}
