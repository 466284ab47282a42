/*
 * Fetches one venue order's details by order id, through the same getSiteOrderDetail request that
 * SiteOrderPresenter uses. The result goes to getSuccess. A failure becomes a toast only, and no
 * loading indicator is shown or hidden.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.SiteOrderDetailContract;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one venue order's details by order id.
 */
public class SiteOrderDetailPresenter extends BasePresenter<SiteOrderDetailContract.View>
        implements SiteOrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String orderId) {
        // The request runs on the io scheduler. Both callbacks come back on the main thread before
        // they touch mView.
        mDataManager.getSiteOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteOrderDetailData>() {
                    @Override
                    public void onSuccess(SiteOrderDetailData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
