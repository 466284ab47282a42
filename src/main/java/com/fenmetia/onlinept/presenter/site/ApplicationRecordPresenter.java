/*
 * Loads one page of application records filtered by a keyword, running the request on the IO
 * scheduler and handing the result or the error back on the main thread.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.ApplicationRecordContract;
import com.fenmetia.onlinept.model.bean.site.ApplicationRecordData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the paged venue entry applications; a failed load also calls onError.
 */
public class ApplicationRecordPresenter extends BasePresenter<ApplicationRecordContract.View>
        implements ApplicationRecordContract.Presenter {

    @Override
    public void getApplicationRecord(int page, int pageSize, String keyword) {
        // page, pageSize and keyword pass through unchanged; the presenter keeps no paging state,
        // so the caller tracks which page comes next.
        mDataManager.getApplicationRecord(page, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ApplicationRecordData>() {
                    @Override
                    public void onSuccess(ApplicationRecordData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // onError takes no argument; the message reaches the user only through the
                        // toast just above it.
                        mView.onError();
                    }
                });
    }
}
