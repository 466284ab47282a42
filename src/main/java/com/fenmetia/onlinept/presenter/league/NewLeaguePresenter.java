/*
 * Loads the sections of the league home tab through five independent requests: banners, home
 * videos, salons, training list and a live's detail. No method waits on another and none stores
 * results, so the view may call them in any order. Each section's callback fires whenever its own
 * reply arrives. Every request runs on the io scheduler, is delivered on the main thread and is
 * tied to the view's lifecycle through AutoDispose.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.NewLeagueContract;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.bean.league.SalonData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.bean.train.TrainingHomeListData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the league home tab. Each section loads by its own request and reports failure
 * as a toast only.
 */
public class NewLeaguePresenter extends BasePresenter<NewLeagueContract.View> implements NewLeagueContract.Presenter {

    @Override
    public void getBannerList() {
        // This is the same banner request as LeagueListPresenter.fetchBannerList, and the list
        // goes to onBannerList unchanged.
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

    /**
     * The screen passes the city, then latitude and longitude as text; they go to the server in
     * that order.
     */
    @Override
    public void getHomeVideoList(String city, String latitude, String longitude) {
        // The coordinates stay strings throughout. Nothing is parsed or checked here, so an empty
        // or malformed value is passed on as given.
        mDataManager.getHomeVideoList(city, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<LeagueVideoListData.VideoData>>() {
                    // The view receives the nested VideoData list, not a LeagueVideoListData
                    // wrapper.
                    @Override
                    public void onSuccess(List<LeagueVideoListData.VideoData> result) {
                        mView.onHomeVideoList(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void getSalon() {
        // Unlike getTraining, this request takes no paging arguments.
        mDataManager.getSalonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<SalonData>>() {
                    @Override
                    public void onSuccess(List<SalonData> result) {
                        mView.onGetSalon(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void fetchLiveDetail(String id) {
        // Fetches a live by id, as LeagueListPresenter and PullLivePresenter do, and hands the
        // detail to onLiveDetail.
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
    public void getTraining(int page, int pageSize) {
        // page and pageSize are passed straight through, but the page is not echoed back. If the
        // view needs it to choose between appending and replacing, it must keep the page itself.
        mDataManager.getTrainingList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<TrainingHomeListData>() {
                    @Override
                    public void onSuccess(TrainingHomeListData result) {
                        mView.onGetTraining(result);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed page shows only a toast. There is no onError call like
                        // LeagueListPresenter's, so nothing here tells the view to stop a refresh.
                        mView.showToast(error);
                    }
                });
    }
}
