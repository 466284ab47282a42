/*
 * Fetches sale-board data for one id string and hands it to the view, running the request on the
 * IO scheduler and answering on the main thread.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.SellBoardContract;
import com.fenmetia.onlinept.model.bean.person.SellBoardData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the card-sale board for the month the screen passes (e.g. 2021-05).
 */
public class SellBoardPresenter extends BasePresenter<SellBoardContract.View>
        implements SellBoardContract.Presenter {

    @Override
    public void getSellBoardData(String id) {
        // The id goes to getSellBoardData unchanged; no loading indicator is shown.
        mDataManager.getSellBoardData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SellBoardData>() {
                    @Override
                    public void onSuccess(SellBoardData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // A failure only toasts; onSuccess is not called, so the board keeps its
                        // previous data.
                        mView.showToast(error);
                    }
                });
    }
}
