/*
 * Loads the served cities from the dictionary and hands the list to the city picker. The request
 * runs on the RxJava io scheduler, reports on the Android main thread and is bound through the
 * view's bindAutoDispose.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueCityContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the league city picker.
 */
public class LeagueCityPresenter extends BasePresenter<LeagueCityContract.View> implements LeagueCityContract.Presenter {

    @Override
    public void fetchLeagueCity() {
        // The served cities are dictionary code 102, as in LeagueListPresenter.
        mDataManager.getDictList(102)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        // The list is passed on unchanged; on failure only the toast runs, so
                        // onLeagueCity is not called.
                        mView.onLeagueCity(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
