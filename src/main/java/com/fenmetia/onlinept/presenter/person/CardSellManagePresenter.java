/*
 * Fetches the card-sale overview with no parameters and hands it to the view's onSuccess. A
 * failure shows a toast only, with no onError and no loading indicator. The request runs on the io
 * scheduler and the callbacks run on the main thread.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CardSellManageContract;
import com.fenmetia.onlinept.model.bean.person.CardSellManageData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the card-sale overview for the sell-manage screen.
 */
public class CardSellManagePresenter extends BasePresenter<CardSellManageContract.View>
        implements CardSellManageContract.Presenter {

    @Override
    public void getCardSellManageData() {
        mDataManager.getCardSellManagerData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CardSellManageData>() {
                    @Override
                    public void onSuccess(CardSellManageData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // With no onError on this path, the screen keeps its previous content when
                        // the load fails.
                        mView.showToast(error);
                    }
                });
    }
}
