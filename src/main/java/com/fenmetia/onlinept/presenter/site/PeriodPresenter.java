/*
 * Loads one page of periods and deletes a single period, each on the IO scheduler with the view
 * called back on the main thread. The delete keeps the list item and its row view in the observer
 * and returns both on success, so the view can drop that exact row without reloading the page.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.PeriodContract;
import com.fenmetia.onlinept.model.bean.site.PeriodData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the period list: loads a page and deletes one period.
 */
public class PeriodPresenter extends BasePresenter<PeriodContract.View>
        implements PeriodContract.Presenter {

    @Override
    public void getPeriod(int page, int pageSize) {
        // No loading indicator and no paging state here; the caller picks page and pageSize, and a
        // failure only toasts.
        mDataManager.getPeriod(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<PeriodData>() {
                    @Override
                    public void onSuccess(PeriodData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * view is the fully qualified android.view.View, so it doesn't clash with the
     * PeriodContract.View type this presenter is parameterized on.
     */
    @Override
    public void deletePeriod(PeriodData.ListBean bean, android.view.View view) {
        mView.showLoading();
        // Only the bean's part id is sent to the server; bean and view stay in the observer until
        // the reply arrives.
        mDataManager.deletePeriod(bean.getPartId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The same item and row view go back, so the view removes exactly that row.
                        mView.deleteSuccess(bean, view);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
