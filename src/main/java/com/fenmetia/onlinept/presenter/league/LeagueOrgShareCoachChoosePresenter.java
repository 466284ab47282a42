/*
 * Loads a coach list in one request and passes it straight to the view. The method takes no
 * arguments, so which organization is asked about is left to the data layer.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueOrgShareCoachChooseContract;
import com.fenmetia.onlinept.model.bean.organization.CoachInfoData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter that lists the organization's coaches, grouped, for choosing the coach of a league.
 */
public class LeagueOrgShareCoachChoosePresenter extends BasePresenter<LeagueOrgShareCoachChooseContract.View>
        implements LeagueOrgShareCoachChooseContract.Presenter {

    @Override
    public void getOrganizationCoachInfo() {
        // The indicator stays up until one of the two callbacks below hides it.
        mView.showLoading();
        mDataManager.getOrganizationCoachInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<CoachInfoData>>() {
                    @Override
                    public void onSuccess(List<CoachInfoData> result) {
                        mView.hideLoading();
                        // The list is passed on as received, with no sorting, filtering or
                        // grouping done here.
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // Loading is hidden before the toast, so a failed fetch does not leave the
                        // indicator up.
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
