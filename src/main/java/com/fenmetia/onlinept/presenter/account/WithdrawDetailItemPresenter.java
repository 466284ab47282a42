/*
 * Fetches one withdrawal record by id off the main thread and passes it to the view on the main
 * thread; a failure only shows a toast.
 */
package com.fenmetia.onlinept.presenter.account;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.account.WithdrawDetailItemContract;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailItemData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a single withdrawal record.
 */
public class WithdrawDetailItemPresenter extends BasePresenter<WithdrawDetailItemContract.View>
        implements WithdrawDetailItemContract.Presenter {

    @Override
    public void getWithdrawDetailItem(String id) {
        // The id goes to the data manager unchanged; null or empty ids are not checked here.
        mDataManager.getWithdrawDetailItem(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<WithdrawDetailItemData>() {
                    @Override
                    public void onSuccess(WithdrawDetailItemData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // The view is told nothing about the failure beyond the toast, so it keeps
                        // whatever it showed before.
                        mView.showToast(error);
                    }
                });
    }
}
