/*
 * Fetches three kinds of league split data for the view: the current split info, a list of past
 * split info, and a sales total for one league id. Each call runs on the RxJava io scheduler,
 * returns to the main thread and is bound to the view through bindAutoDispose. None of them shows
 * a loading indicator, and any failure is shown as a toast. The three methods share no state and
 * can be called in any order.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueSplitContract;
import com.fenmetia.onlinept.model.bean.league.LeagueSaleTotalData;
import com.fenmetia.onlinept.model.bean.league.LeagueSplitInfoData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LeagueSplitPresenter extends BasePresenter<LeagueSplitContract.View>
        implements LeagueSplitContract.Presenter {

    @Override
    public void getLeagueSplitInfo() {
        // No parameter is passed, so the request carries nothing from the caller.
        mDataManager.getLeagueSplitInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueSplitInfoData>() {
                    @Override
                    public void onSuccess(LeagueSplitInfoData result) {
                        mView.onLeagueSplitInfo(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void getLeagueHistorySplitInfo() {
        // The whole list is passed to the view as received, including an empty one.
        mDataManager.getLeagueHistorySplitInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<LeagueSplitInfoData>>() {
                    @Override
                    public void onSuccess(List<LeagueSplitInfoData> result) {
                        mView.onLeagueHistorySplitInfo(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void getLeagueSaleTotal(String leagueId) {
        // leagueId is forwarded without any check. A null or empty id is passed to the data
        // manager as is.
        mDataManager.getLeagueSaleTotal(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueSaleTotalData>() {
                    @Override
                    public void onSuccess(LeagueSaleTotalData result) {
                        mView.onLeagueSaleTotal(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
    }
}
