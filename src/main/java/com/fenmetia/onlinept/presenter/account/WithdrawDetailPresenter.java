package com.fenmetia.onlinept.presenter.account;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.account.WithdrawDetailContract;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the withdrawal records, loaded one month and one page at a time.
 */
public class WithdrawDetailPresenter extends BasePresenter<WithdrawDetailContract.View>
        implements WithdrawDetailContract.Presenter {

    /**
     * The screen passes page number, page size and the month ("yyyy-MM") in this order; all three
     * go to the server unchanged.
     */
    @Override
    public void getWithdrawDetail(int pageNum, int pageSize, String time) {
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // view callbacks may touch the UI. The subscription is bound to the view's auto-dispose
        // scope.
        mDataManager.getWithdrawDetail(pageNum, pageSize, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<WithdrawDetailData>() {
                    @Override
                    public void onSuccess(WithdrawDetailData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // A failure only shows the message; the view gets no separate error
                        // callback here.
                        mView.showToast(error);
                    }
                });
    }
}
