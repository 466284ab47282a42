/*
 * Fetches one application's details by the id the screen passes and hands the result to the view,
 * running the request on the IO scheduler and answering on the main thread.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.ApplicationDetailContract;
import com.fenmetia.onlinept.model.bean.site.ApplicationDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one venue entry application's details by id.
 */
public class ApplicationDetailPresenter extends BasePresenter<ApplicationDetailContract.View>
        implements ApplicationDetailContract.Presenter {

    @Override
    public void getApplicationDetail(String id) {
        // No loading indicator is shown while the detail loads.
        mDataManager.getSiteApplicationDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ApplicationDetailData>() {
                    @Override
                    public void onSuccess(ApplicationDetailData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the view gets only the toast; getSuccess is not called, so it
                        // keeps what it already shows.
                        mView.showToast(error);
                    }
                });
    }
}
