/*
 * Fetches one page of card-sale rate history for the given page and page size and passes it to the
 * view's onSuccess. A failure shows a toast only. The request runs on the io scheduler and the
 * callbacks run on the main thread.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CardSellRateHistoryContract;
import com.fenmetia.onlinept.model.bean.person.CardSellRateHistoryData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the card-sale rate history.
 */
public class CardSellRateHistoryPresenter extends BasePresenter<CardSellRateHistoryContract.View>
        implements CardSellRateHistoryContract.Presenter {

    @Override
    public void getCardSellRateHistoryData(int page, int pageSize) {
        mDataManager.getCardSellRateHistoryData(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CardSellRateHistoryData>() {
                    @Override
                    public void onSuccess(CardSellRateHistoryData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // Unlike the other paged loads that call onError, this one leaves the view
                        // without a failure callback, so any load-more state must be ended some
                        // other way.
                        mView.showToast(error);
                    }
                });
    }
}
