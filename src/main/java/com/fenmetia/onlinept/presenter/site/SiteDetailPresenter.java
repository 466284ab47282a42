/*
 * Reads one site's details by id and saves an edited EditSiteBody for a site id. The two calls are
 * independent and neither holds state in the presenter. Only the save shows a loading indicator;
 * both report failure as a toast.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.SiteDetailContract;
import com.fenmetia.onlinept.model.bean.site.SiteDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.EditSiteBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one managed site's info and saves its edited contact.
 */
public class SiteDetailPresenter extends BasePresenter<SiteDetailContract.View>
        implements SiteDetailContract.Presenter {

    @Override
    public void getSiteInfo(String id) {
        // Runs on the io scheduler and answers on the main thread; the subscription follows the
        // view's AutoDispose binding.
        mDataManager.getSiteInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SiteDetailData>() {
                    @Override
                    public void onSuccess(SiteDetailData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void putSiteInfo(String siteId, EditSiteBody body) {
        // Loading is shown before subscribing and hidden in both callbacks, so the indicator is
        // cleared whether the save succeeds or fails. Dropping either hideLoading would leave it
        // on screen.
        mView.showLoading();
        mDataManager.putSiteInfo(siteId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The response is typed as Object and ignored, so putSuccess tells the
                        // view only that the save went through.
                        mView.putSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        // hideLoading runs before the toast so the message is not shown under a
                        // still-visible loading indicator.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
