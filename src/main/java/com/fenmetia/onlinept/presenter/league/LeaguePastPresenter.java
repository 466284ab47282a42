/*
 * Fetches one page of past leagues for the given id and forwards it to the view. Failures show
 * only a toast. Unlike LeagueListPresenter, there is no separate error callback, so nothing here
 * tells the list screen to stop refreshing.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeaguePastContract;
import com.fenmetia.onlinept.model.bean.league.LeaguePastData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a coach's past leagues.
 */
public class LeaguePastPresenter extends BasePresenter<LeaguePastContract.View> implements LeaguePastContract.Presenter {

    @Override
    public void getLeaguePastData(String friendId, int page, int space) {
        // The three arguments are passed on unchanged and in the order received.
        mDataManager.getPastLeagueData(friendId, page, space)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeaguePastData>() {
                    @Override
                    public void onSuccess(LeaguePastData result) {
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
