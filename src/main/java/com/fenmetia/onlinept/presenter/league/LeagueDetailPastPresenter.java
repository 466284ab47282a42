/*
 * Backs the past-league detail screen: it loads the detail, reads the friendship value for a user
 * id, and sends follow or unfollow requests. Every request runs on the RxJava io scheduler, is
 * observed on the Android main thread and is bound through the view's bindAutoDispose. No loading
 * is shown for any of them, and each failure becomes a toast. follow and unFollow post the same
 * FocusBody type and differ only in the focus value.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueDetailPastContract;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailPastData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FocusBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a past league's detail, with following its coach.
 */
public class LeagueDetailPastPresenter extends BasePresenter<LeagueDetailPastContract.View>
        implements LeagueDetailPastContract.Presenter {

    /**
     * The screen passes the coach's user id and then the past league's (template) id. The detail is
     * looked up by the league id; the user id is passed along after it.
     */
    @Override
    public void getLeagueDetailPastData(String userId, String leagueId) {
        // The data manager takes the league id first, the reverse of this method's parameters, so
        // swapping the arguments here would look up the wrong id.
        mDataManager.getLeagueDetailPastData(leagueId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueDetailPastData>() {
                    @Override
                    public void onSuccess(LeagueDetailPastData result) {
                        mView.onLeagueDataSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed detail load only toasts; onLeagueDataSuccess is not called.
                        mView.showToast(error);
                    }
                });
    }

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
                        // The reply is dropped, so the view gets only the signal that the follow
                        // went through.
                        mView.onFollowSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void unFollow(String userId) {
        // focus 0 stops following the user.
        mDataManager.postFocus(new FocusBody(userId, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // As with follow, the reply is dropped and only the success signal reaches
                        // the view.
                        mView.onUnFollowSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void fetchFriendShip(String userId) {
        // The friendship value is an Integer passed to onFriendShipSuccess unchanged; the
        // presenter does not interpret it.
        mDataManager.fetchFriendShip(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        mView.onFriendShipSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
