package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueOrgShareListContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgSiteListData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the shared venues an organization can release a league at.
 */
public class LeagueOrgShareListPresenter extends BasePresenter<LeagueOrgShareListContract.View>
        implements LeagueOrgShareListContract.Presenter {

    /**
     * All six values go to the server in the order the screen gives them.
     */
    @Override
    public void fetchLeagueOrgSite(String city, String area, double latitude, double longitude, int pageNum, int pageSize) {
        mDataManager.fetchLeagueOrgSite(city, area, latitude, longitude, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueOrgSiteListData>() {
                    @Override
                    public void onSuccess(LeagueOrgSiteListData result) {
                        mView.onGetSiteListSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
