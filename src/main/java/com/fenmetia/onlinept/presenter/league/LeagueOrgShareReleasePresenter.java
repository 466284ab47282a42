package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueOrgShareReleaseContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgPublishData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for an organization's league release at a shared venue.
 * The reply, whether the release succeeded or clashed with a coach or venue, goes to
 * onPublishSuccess for the screen to sort out.
 */
public class LeagueOrgShareReleasePresenter extends BasePresenter<LeagueOrgShareReleaseContract.View>
        implements LeagueOrgShareReleaseContract.Presenter {

    @Override
    public void leagueOrgPublish(LeagueOrgPublishBody body) {
        // Same flow as the self release: loading is shown here and hidden in both callbacks before
        // anything else reaches the view.
        mView.showLoading();
        mDataManager.leagueOrgPublish(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueOrgPublishData>() {
                    // Clashes with a coach or venue arrive here too, so the screen must read the
                    // result rather than assume the release went through.
                    @Override
                    public void onSuccess(LeagueOrgPublishData result) {
                        mView.hideLoading();
                        mView.onPublishSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
