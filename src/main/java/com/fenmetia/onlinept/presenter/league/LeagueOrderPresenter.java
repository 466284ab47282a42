/*
 * Sends one order body to the data layer and hands the parsed reply back to the view on the main
 * thread. A loading indicator brackets the request: it is shown before the call and hidden in both
 * the success and the error callback, so every finished request clears it whichever way it ends.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueOrderContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LeagueOrderBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that places a league order; the view decides from the reply whether payment is
 * still needed.
 */
public class LeagueOrderPresenter extends BasePresenter<LeagueOrderContract.View> implements LeagueOrderContract.Presenter {

    @Override
    public void fetchLeagueOrder(LeagueOrderBody leagueOrderBody) {
        // Shown before subscribing so it is visible while the request runs. Neither callback
        // returns early, so hideLoading runs on both outcomes.
        mView.showLoading();
        mDataManager.fetchLeagueOrder(leagueOrderBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueOrderData>() {
                    @Override
                    public void onSuccess(LeagueOrderData result) {
                        mView.hideLoading();
                        mView.onOrder(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
