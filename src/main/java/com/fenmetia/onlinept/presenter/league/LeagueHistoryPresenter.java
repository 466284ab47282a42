package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueHistoryContract;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryListData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryOrderData;
import com.fenmetia.onlinept.model.bean.league.LeagueUpData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the leagues a coach has released: the paged list by status, its detail, the
 * venue order still to pay, and taking a league down, up or deleting it. The down, up and delete
 * requests show loading and hand the league id back with the result.
 */
public class LeagueHistoryPresenter extends BasePresenter<LeagueHistoryContract.View>
        implements LeagueHistoryContract.Presenter {

    /**
     * The list screen passes the page, the league status and the review status. Page size is
     * fixed at 10, and the page is echoed to the view.
     */
    @Override
    public void fetchLeagueHistoryList(int pageNum, String leagueStatus, String reviewStatus) {
        // leagueStatus and reviewStatus are sent as given. pageNum is captured and handed back in
        // onSuccess, so the view can tell the first page from later ones.
        mDataManager.fetchLeagueHistoryList(pageNum, 10, leagueStatus, reviewStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueHistoryListData>() {
                    @Override
                    public void onSuccess(LeagueHistoryListData result) {
                        mView.onLeagueHistoryList(pageNum, result);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed page only shows a toast; the view gets no page number for the
                        // failure.
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The venue order is looked up by the league it was placed for; the league id is handed back
     * so the screen can open the payment for that league. The order number the screen also passes
     * is not needed for the lookup.
     */
    @Override
    public void fetchSiteOrder(String leagueId, String siteOrderNo) {
        // Loading is shown before the lookup and hidden in both callbacks.
        mView.showLoading();
        mDataManager.fetchLeagueHistoryOrder(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueHistoryOrderData>() {
                    @Override
                    public void onSuccess(LeagueHistoryOrderData result) {
                        mView.hideLoading();
                        // leagueId is the captured argument, not a value read from the order, so
                        // it is always the league this lookup was made for.
                        mView.onSiteOrder(leagueId, result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void putLeagueDown(String leagueId) {
        mView.showLoading();
        // Down, up and delete share one shape. Loading is shown first and hidden in both
        // callbacks, and on success the captured leagueId is returned so the view knows which
        // league changed.
        mDataManager.putLeagueDown(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onLeagueDown(leagueId);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        // After a failed take-down only the toast shows; onLeagueDown is not
                        // called.
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void putLeagueUp(String leagueId) {
        mView.showLoading();
        mDataManager.putLeagueUp(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueUpData>() {
                    @Override
                    public void onSuccess(LeagueUpData result) {
                        mView.hideLoading();
                        // Putting a league up returns LeagueUpData, which is passed on together
                        // with the id. Down and delete ignore their result.
                        mView.onLeagueUp(leagueId, result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void putLeagueDelete(String leagueId) {
        mView.showLoading();
        mDataManager.putLeagueDelete(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onLeagueDelete(leagueId);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        // A failed delete only hides loading and shows a toast; onLeagueDelete is
                        // not called.
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void fetchLeagueHistoryDetail(String leagueId) {
        // This detail read shows no loading, and a failure is only a toast.
        mDataManager.fetchLeagueHistoryDetail(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueHistoryDetailData>() {
                    @Override
                    public void onSuccess(LeagueHistoryDetailData result) {
                        mView.onLeagueHistoryDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
