/*
 * Loads league-site data and hands each result to the view: a dictionary list keyed by 101, a
 * filtered page of sites, one site's detail and the reply to a site confirmation. Each request
 * runs its network call on the RxJava io scheduler and delivers its callbacks on the Android main
 * thread, where the view is updated. Each subscription also goes through the view's
 * bindAutoDispose converter, which ties its lifetime to the view. mView and mDataManager come from
 * BasePresenter, and every method dereferences mView, so it must be non-null before any call.
 * Failures reach the user only as a toast with the error message.
 */
package com.fenmetia.onlinept.presenter.league;

import android.util.Log;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueSiteContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteListData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LeagueSiteConfirmBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LeagueSitePresenter extends BasePresenter<LeagueSiteContract.View>
        implements LeagueSiteContract.Presenter {

    private static final String TAG = LeagueSitePresenter.class.getSimpleName();

    @Override
    public void fetchLeagueType() {
        // No loading indicator is shown for this fetch. The list goes to onLeagueType exactly as
        // received, including when it is empty.
        mDataManager.getDictList(101)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        mView.onLeagueType(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void fetchLeagueSite(int pageNum, String siteName, String siteType, String siteReserve) {
        // The page size is fixed at 10. pageNum is captured by the observer and passed back with
        // the result, so the view gets the page number this request was made for.
        mDataManager.fetchLeagueSite(pageNum, 10, siteName, siteType, siteReserve)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueSiteListData>() {
                    @Override
                    public void onSuccess(LeagueSiteListData result) {
                        mView.onLeagueSiteList(pageNum, result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The error is logged under the class tag before the toast. No indicator
                        // was shown for this request, so none is hidden.
                        Log.d(TAG, "onError: " + errorMsg);
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void fetchLeagueSiteDetail(String siteId) {
        // Loading is shown before subscribing, and both callbacks below hide it. The indicator
        // therefore clears whether the detail arrives or the request fails.
        mView.showLoading();
        mDataManager.fetchLeagueSiteDetail(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueSiteDetailData>() {
                    @Override
                    public void onSuccess(LeagueSiteDetailData result) {
                        mView.hideLoading();
                        mView.onLeagueSiteDetail(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.d(TAG, "onError: " + errorMsg);
                        mView.showToast(errorMsg);
                        // Without this hide, a failed detail request would leave the loading
                        // indicator on screen after the toast.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void confirmLeagueSite(LeagueSiteConfirmBody body) {
        // The caller's body is sent as given. As with the detail request, loading is shown first
        // and cleared in both callbacks.
        mView.showLoading();
        mDataManager.confirmLeagueSite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueSiteConfirmData>() {
                    @Override
                    public void onSuccess(LeagueSiteConfirmData result) {
                        mView.hideLoading();
                        // The indicator is hidden first, then the server's LeagueSiteConfirmData
                        // is handed to the view.
                        mView.onLeagueSiteConfirm(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.d(TAG, "onError: " + errorMsg);
                        mView.showToast(errorMsg);
                        mView.hideLoading();
                    }
                });
    }
}
