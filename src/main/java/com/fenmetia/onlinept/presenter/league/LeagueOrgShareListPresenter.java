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
     * The screen passes its city, the search text, its longitude (x) and latitude (y), then page and
     * page size. The search text goes first, as the venue name searched for; the city follows it.
     */
    @Override
    public void fetchLeagueOrgSite(String city, String content, double x, double y, int pageNum, int pageSize) {
        // The position is reversed as well: y (latitude) goes before x (longitude), with pageNum
        // and pageSize last.
        mDataManager.fetchLeagueOrgSite(content, city, y, x, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueOrgSiteListData>() {
                    @Override
                    public void onSuccess(LeagueOrgSiteListData result) {
                        mView.onGetSiteListSuccess(result);
                    }

                    // A failure only shows a toast and onGetSiteListSuccess is not called. No
                    // loading is shown or hidden for this list.
                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
