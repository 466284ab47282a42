/*
 * Posts one new period body to the server, showing a loading indicator until the reply comes and
 * then telling the view it was added or toasting the error.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.AddPeriodContract;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.PeriodBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds a bookable period; success carries no data.
 */
public class AddPeriodPresenter extends BasePresenter<AddPeriodContract.View>
        implements AddPeriodContract.Presenter {

    @Override
    public void addPeriod(PeriodBody body) {
        // The indicator goes up before the request, and both callbacks below take it down first.
        mView.showLoading();
        mDataManager.addPeriod(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The reply object is ignored; addSuccess gets nothing, so no
                        // server-assigned value from the new period reaches the view.
                        mView.addSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
