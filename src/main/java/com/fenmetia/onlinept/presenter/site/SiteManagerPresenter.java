/*
 * Fetches a page of managed sites by page number and page size, with no keyword, and passes the
 * result to the view's onSuccess. On failure it shows a toast and then calls onError.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.SiteManagerContract;
import com.fenmetia.onlinept.model.bean.site.SiteManagerData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the paged managed sites for split management; a failed load also calls onError.
 */
public class SiteManagerPresenter extends BasePresenter<SiteManagerContract.View>
        implements SiteManagerContract.Presenter {

    @Override
    public void getSitemanagerData(int page, int pageSize) {
        // The request goes out on the io scheduler and is observed on the main thread, tied to the
        // view through AutoDispose.
        mDataManager.getSiteManagerData(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteManagerData>() {
                    @Override
                    public void onSuccess(SiteManagerData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // Called after the toast so the view learns that this page failed, not
                        // just the message text.
                        mView.onError();
                    }
                });
    }
}
