/*
 * Fetches one page of league videos using the caller's page number, page size, type, name, user
 * and order values, all forwarded unchanged. The request runs on the RxJava io scheduler and
 * returns on the main thread, bound to the view through bindAutoDispose. A loading indicator
 * covers the request and is hidden on both success and error.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueVideoContract;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LeagueVideoPresenter extends BasePresenter<LeagueVideoContract.View>
        implements LeagueVideoContract.Presenter {

    @Override
    public void getVideoList(int pageNum, int pageSize, int type, String videoName, String videoUser, String order) {
        mView.showLoading();
        mDataManager.getVideoList(pageNum, pageSize, type, videoName, videoUser, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueVideoListData>() {
                    @Override
                    public void onSuccess(LeagueVideoListData result) {
                        mView.hideLoading();
                        // Unlike the site and template lists, the page number is not passed back,
                        // so only the LeagueVideoListData reaches the view.
                        mView.onGetVideoListSuccess(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }
}
