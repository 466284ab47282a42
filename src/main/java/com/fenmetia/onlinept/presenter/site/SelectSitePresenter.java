/*
 * Fetches one page of sites, optionally narrowed by a keyword, for a site-picking screen. On
 * success the page goes to the view's getSuccess; on failure the view gets a toast and then
 * onError.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.SelectSiteContract;
import com.fenmetia.onlinept.model.bean.site.SiteListData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the paged site list for the site picker; a failed load also calls onError.
 */
public class SelectSitePresenter extends BasePresenter<SelectSiteContract.View>
        implements SelectSiteContract.Presenter {

    @Override
    public void getSiteList(int page, int pageSize, String keyword) {
        // The request is subscribed on RxJava's io scheduler and its callbacks are observed on the
        // Android main thread, where the view may be touched. The subscription is passed through
        // the view's AutoDispose binding.
        mDataManager.getSiteList(page, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteListData>() {
                    @Override
                    public void onSuccess(SiteListData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // onError comes after the toast and gives the view its own hook for a
                        // failed page, beyond the message text.
                        mView.onError();
                    }
                });
    }
}
