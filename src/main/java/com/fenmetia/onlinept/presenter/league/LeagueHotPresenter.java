package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueHotContract;
import com.fenmetia.onlinept.model.bean.league.LeagueHotData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the hot leagues list.
 */
public class LeagueHotPresenter extends BasePresenter<LeagueHotContract.View> implements LeagueHotContract.Presenter {

    /**
     * The screen passes the coach's user id, its longitude and latitude as text, then page and page
     * size. The list is that coach's: the id goes in leagueTime, the one parameter the position leaves.
     */
    @Override
    public void getLeagueHotData(String userId, String longitude, String latitude, int pageNum, int pageSize) {
        // Latitude is passed before longitude, the reverse of this method's parameters, and the
        // user id comes third. Keep that order if either signature changes.
        mDataManager.getHotLeagueNowData(latitude, longitude, userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueHotData>() {
                    @Override
                    public void onSuccess(LeagueHotData result) {
                        mView.onSuccess(result);
                    }

                    // A failure only shows a toast. The view gets no call, so this code leaves the
                    // list as it was.
                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
