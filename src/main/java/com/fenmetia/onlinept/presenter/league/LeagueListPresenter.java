package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueListContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueListData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the league tab and its list pages: banners, the city and type dictionaries, the
 * paged league list and the live detail behind a banner.
 */
public class LeagueListPresenter extends BasePresenter<LeagueListContract.View> implements LeagueListContract.Presenter {

    /**
     * On failure onBannerList is not called, so whatever banners are already shown stay.
     */
    @Override
    public void fetchBannerList() {
        mDataManager.getBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<BannerData>>() {
                    @Override
                    public void onSuccess(List<BannerData> result) {
                        mView.onBannerList(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void fetchLeagueCity() {
        // The served cities are dictionary code 102 (101 is the league types, 103 the template
        // dictionary).
        mDataManager.getDictList(102)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        mView.onLeagueCity(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The list page passes the user's own city, the chosen city, the league type (empty for all),
     * the search text (null when none), its longitude (x) and latitude (y). The search text
     * filters by league name, the chosen city by city and the type by type; the user's own city is
     * not sent and no day is given. Page size is fixed at 10. pageNum is echoed to the view, and a
     * failure also calls onError so the page stops refreshing.
     */
    @Override
    public void fetchLeagueList(int pageNum, String userCity, String city, String leagueType, String content, double x, double y) {
        // The server order differs from this method's: content comes before city, and y before x.
        // Swapping either pair would search the wrong field or flip the position.
        mDataManager.fetchLeagueList(pageNum, 10, content, city, null, leagueType, y, x)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueListData>() {
                    @Override
                    public void onSuccess(LeagueListData result) {
                        // pageNum is the value this call was made with, captured by the observer.
                        // A reply that arrives after a newer request still reports its own page.
                        mView.onLeagueList(pageNum, result);
                    }

                    // Of the requests here, only the list reports failure to the view. The banner,
                    // dictionary and live detail fetches only show a toast.
                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        mView.onError();
                    }
                });
    }

    /**
     * On failure only a toast is shown and onLiveDetail never fires, so the view gets no detail to
     * act on.
     */
    @Override
    public void fetchLiveDetail(String id) {
        mDataManager.getLiveDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LiveDetailData>() {
                    @Override
                    public void onSuccess(LiveDetailData result) {
                        mView.onLiveDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void fetchLeagueType() {
        // Code 101 lists league types, as in the other league presenters.
        mDataManager.getDictList(101)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        mView.onLeagueType(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
