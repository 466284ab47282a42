/*
 * Handles the venue-order screens: the paged list, one order's details and a refund request. Each
 * method passes a data-manager request through the same pipeline: io scheduler, then main thread,
 * then the view's bindAutoDispose, then a BaseObserver. Only the list load calls onError on
 * failure. Only the refund shows and hides the loading indicator. The presenter holds no state
 * between calls.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.SiteOrderContract;
import com.fenmetia.onlinept.model.bean.order.SiteOrderData;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.RefundBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for venue orders: the paged list, one order's details and a refund request. A failed
 * list load also calls onError so the list can stop loading more.
 */
public class SiteOrderPresenter extends BasePresenter<SiteOrderContract.View>
        implements SiteOrderContract.Presenter {

    /**
     * The filters go to the server in the order given, unchanged.
     */
    @Override
    public void getOrderList(int page, int pageSize, int status, String orderCode, String siteName) {
        mDataManager.getSiteOrderList(page, pageSize, status, orderCode, siteName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteOrderData>() {
                    @Override
                    public void onSuccess(SiteOrderData result) {
                        // Each page is handed over as is, so any merging with earlier pages is
                        // done by the view.
                        mView.onSiteOrder(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // onError follows the toast so the list can stop its refresh or load-more
                        // spinner when no page comes back.
                        mView.onError();
                    }
                });
    }

    /**
     * Uses the same getSiteOrderDetail request as SiteOrderDetailPresenter but reports through
     * onOrderDetail. A failure only shows a toast.
     */
    @Override
    public void getOrderDetail(String orderId) {
        mDataManager.getSiteOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteOrderDetailData>() {
                    @Override
                    public void onSuccess(SiteOrderDetailData result) {
                        mView.onOrderDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void postSiteRefund(RefundBody body) {
        // The loading indicator shown here is hidden in both callbacks, so it never outlives the
        // request's outcome.
        mView.showLoading();
        mDataManager.postSiteRefund(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The Object body is ignored, so onSiteRefund carries no data.
                        mView.onSiteRefund();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
