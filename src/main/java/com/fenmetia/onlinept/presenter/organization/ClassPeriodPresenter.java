/*
 * Loads the class periods for one organization id and passes the resulting list to the view, with
 * a loading indicator shown while the request runs.
 */
package com.fenmetia.onlinept.presenter.organization;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.organization.ClassPeriodContract;
import com.fenmetia.onlinept.model.bean.organization.ClassPeriodData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassPeriodPresenter extends BasePresenter<ClassPeriodContract.View> implements ClassPeriodContract.Presenter {

    @Override
    public void getClassPeriod(String organizationId) {

        // The indicator goes up before subscribing, and both callbacks below take it down again,
        // so success and failure each leave the view unblocked.
        mView.showLoading();
        // The request is subscribed on the RxJava IO scheduler and observed on the Android main
        // thread, so the view calls in the callbacks run on the UI thread.
        mDataManager.getClassPeriod(organizationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<ClassPeriodData>>() {

                    @Override
                    public void onSuccess(List<ClassPeriodData> classGroupData) {

                        mView.hideLoading();
                        mView.onSuccess(classGroupData);
                    }

                    @Override
                    public void onError(String errorMsg) {

                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

}
