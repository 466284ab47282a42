/*
 * Loads, for one site, its split info by id and its sale totals for a month. The two requests are
 * independent and report to separate view callbacks. Both send failures to the same argument-less
 * onError after a toast, so the view cannot tell which request failed.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.SiteSplitInfoContract;
import com.fenmetia.onlinept.model.bean.site.SiteSaleTotalData;
import com.fenmetia.onlinept.model.bean.site.SiteSplitInfoData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a site's split info and its sale totals; both report failure through onError as well as
 * a toast.
 */
public class SiteSplitInfoPresenter extends BasePresenter<SiteSplitInfoContract.View>
        implements SiteSplitInfoContract.Presenter {

    @Override
    public void getSiteSplitInfo(String id) {
        // Subscribed on the io scheduler and observed on the main thread; the view's AutoDispose
        // binding governs the subscription.
        mDataManager.getSiteSplitInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteSplitInfoData>() {
                    @Override
                    public void onSuccess(SiteSplitInfoData result) {
                        mView.onSiteSplitInfo(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // The same onError is also called by getSiteSaleTotal, so the view's
                        // failure handling must suit either request.
                        mView.onError();
                    }
                });
    }

    /**
     * The site id and the month (yyyy-MM) are passed on as given.
     */
    @Override
    public void getSiteSaleTotal(String siteId, String time) {
        // Neither argument is checked here; a malformed month goes to the server as is, and its
        // error comes back through onError below.
        mDataManager.getSiteSaleTotal(siteId, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteSaleTotalData>() {
                    @Override
                    public void onSuccess(SiteSaleTotalData result) {
                        mView.onSiteSaleTotal(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // This shares the argument-less onError with getSiteSplitInfo; only the
                        // toast text differs between the two failures.
                        mView.onError();
                    }
                });
    }
}
