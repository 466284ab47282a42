/*
 * Loads one page of venue refund orders filtered by status and hands it to onSiteRefundOrder. A
 * failure shows a toast and then calls onError. Page, page size and status reach the server
 * unchanged.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.SiteOrderRefundContract;
import com.fenmetia.onlinept.model.bean.order.SiteOrderRefundData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the paged venue refund order list; a failed load also calls onError.
 */
public class SiteOrderRefundPresenter extends BasePresenter<SiteOrderRefundContract.View>
        implements SiteOrderRefundContract.Presenter {

    @Override
    public void getRefundOrderList(int page, int pageSize, int status) {
        mDataManager.getSiteRefundOrderList(page, pageSize, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteOrderRefundData>() {
                    @Override
                    public void onSuccess(SiteOrderRefundData result) {
                        mView.onSiteRefundOrder(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // Without this onError call the list screen would get no signal that the
                        // page failed, so its loading state could stay on.
                        mView.onError();
                    }
                });
    }
}
