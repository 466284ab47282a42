/*
 * Backs the league detail screen through five independent requests: the detail itself, the
 * friendship value for a user, follow, unfollow and the slot check. Each runs on the RxJava io
 * scheduler, is observed on the Android main thread and is bound through the view's
 * bindAutoDispose. Each result goes unchanged to its own view callback. Only the check shows
 * loading, and it hides it first in both outcomes; the others report failure with a toast alone.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueDetailContract;
import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.LeagueCheckBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a league's detail: loading it, following its coach and checking the chosen time
 * slots before ordering.
 */
public class LeagueDetailPresenter extends BasePresenter<LeagueDetailContract.View>
        implements LeagueDetailContract.Presenter {

    @Override
    public void check(LeagueCheckBody body) {
        // Loading covers the check and is hidden before onCheck or the toast runs. On failure
        // onCheck is not called, so the screen gets no check result.
        mView.showLoading();
        mDataManager.checkLeague(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueCheckData>() {
                    @Override
                    public void onSuccess(LeagueCheckData result) {
                        mView.hideLoading();
                        mView.onCheck(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * This is the same FocusBody request as LeagueDetailPastPresenter.follow, but success is
     * reported through onFollow with no payload.
     */
    @Override
    public void follow(String userId) {
        // focus 1 follows the user.
        mDataManager.postFocus(new FocusBody(userId, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.onFollow();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The reply is dropped and onUnfollow takes no arguments; on failure the view gets only the
     * toast.
     */
    @Override
    public void unfollow(String userId) {
        // focus 0 stops following the user.
        mDataManager.postFocus(new FocusBody(userId, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.onUnfollow();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void fetchFriendShip(String userId) {
        // The friendship value arrives as an Integer and goes to onFriendShip without being read
        // here.
        mDataManager.fetchFriendShip(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        mView.onFriendShip(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The screen passes the league id and then the user's longitude and latitude as text; they go
     * to the server in that order.
     */
    @Override
    public void fetchLeagueDetail(String id, String longitude, String latitude) {
        // Longitude and latitude are strings here and are neither parsed nor checked, so whatever
        // text the screen sends, including null, goes on to the data manager.
        mDataManager.fetchLeagueDetail(id, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueDetailData>() {
                    @Override
                    public void onSuccess(LeagueDetailData result) {
                        // The whole LeagueDetailData goes to onLeagueDetail; a failed load only
                        // toasts.
                        mView.onLeagueDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
