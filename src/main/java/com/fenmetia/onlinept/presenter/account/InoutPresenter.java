package com.fenmetia.onlinept.presenter.account;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.account.InoutContract;
import com.fenmetia.onlinept.model.bean.account.InoutData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the income and expense list, loaded one month and one page at a time.
 */
public class InoutPresenter extends BasePresenter<InoutContract.View> implements InoutContract.Presenter {

    /**
     * The screen passes page number, page size and the month ("yyyy-MM") in this order; all three
     * go to the server unchanged.
     */
    @Override
    public void getInoutDetailData(int pageNum, int pageSize, String month) {
        // No loading indicator is shown here, and on failure the view gets only a toast, with no
        // failure callback.
        mDataManager.getInoutDetail(pageNum, pageSize, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<InoutData>() {
                    @Override
                    public void onSuccess(InoutData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
