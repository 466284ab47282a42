/*
 * Wraps three release requests, each a single call whose reply goes to its own view callback. Two
 * of them take the same shared-venue body type and call insertLeagueShare and confirmLeagueShare
 * on the data layer. Nothing here links or orders those two calls, so any sequence between them is
 * up to the screen. Every call hides loading on both outcomes and reports failure only as a toast.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueReleaseContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderSiteData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseSelfData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseShareData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseSelfBody;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseShareBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a coach's own league releases, either at a place of their choosing or at a
 * shared venue. Each request shows loading while it runs.
 */
public class LeagueReleasePresenter extends BasePresenter<LeagueReleaseContract.View>
        implements LeagueReleaseContract.Presenter {

    @Override
    public void fetchLeagueShareOrder(LeagueReleaseShareBody body) {
        // Each method shows loading first and hides it in whichever callback runs, so the
        // indicator spans one request.
        mView.showLoading();
        // Although the method is named for an order, it calls insertLeagueShare. Its reply is
        // LeagueOrderSiteData, a different type from the reply confirmLeagueShare gives for the
        // same body type.
        mDataManager.insertLeagueShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueOrderSiteData>() {
                    @Override
                    public void onSuccess(LeagueOrderSiteData result) {
                        mView.hideLoading();
                        mView.onLeagueShareOrder(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void confirmLeagueShare(LeagueReleaseShareBody body) {
        mView.showLoading();
        // This call takes the same body type as fetchLeagueShareOrder, but the reply is
        // LeagueReleaseShareData and goes to onLeagueShareConfirm instead.
        mDataManager.confirmLeagueShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueReleaseShareData>() {
                    @Override
                    public void onSuccess(LeagueReleaseShareData result) {
                        mView.hideLoading();
                        mView.onLeagueShareConfirm(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void insertLeagueSelf(LeagueReleaseSelfBody body) {
        mView.showLoading();
        // The self-chosen-place release is one call with its own body type. There is no confirm
        // step for it in this presenter.
        mDataManager.insertLeagueSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueReleaseSelfData>() {
                    @Override
                    public void onSuccess(LeagueReleaseSelfData result) {
                        mView.hideLoading();
                        mView.onLeagueSelfInsert(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
