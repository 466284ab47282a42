/*
 * Drives the moment home page with three requests: a paged feed, a focus request and a hot league
 * request. Each runs on the IO scheduler and delivers its result to the view on the main thread.
 * Only the feed request touches the loading indicator. Focus and hot league results arrive without
 * it, and a hot league failure never reaches the view.
 */
package com.fenmetia.onlinept.presenter.moment;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.moment.HomePageContract;
import com.fenmetia.onlinept.model.bean.moment.HomePageData;
import com.fenmetia.onlinept.model.bean.moment.HotLeagueData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.HomePageBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePagePresenter extends BasePresenter<HomePageContract.View> implements HomePageContract.Presenter {
    @Override
    public void getHomePageData(HomePageBody body) {
        // Loading is shown only for the first page, so later pages (pageNum 2, 3, ...) load
        // without the indicator.
        if (body.getPageNum() == 1) {
            mView.showLoading();
        }
        mDataManager.getHomePageData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<HomePageData>() {
                    @Override
                    public void onSuccess(HomePageData data) {
                        // hideLoading runs for every page, including pages after the first where
                        // this call showed nothing.
                        mView.hideLoading();
                        mView.getSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void focus(FocusBody body) {
        // Unlike the friend and list presenters, this focus call takes no position and shows no
        // loading. The response body is ignored and focusSuccess gets no arguments.
        mDataManager.postFocus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.focusSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getHotLeagueData(String type) {
        // The type string goes to the DataManager unchanged, and the result reaches the view only
        // through getHotSuccess.
        mDataManager.getHotLeagueData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<HotLeagueData>() {
                    @Override
                    public void onSuccess(HotLeagueData hotLeagueData) {
                        mView.getHotSuccess(hotLeagueData);
                    }

                    @Override
                    public void onError(String message) {
                        // errors here are ignored silently
                    }
                });
    }
}
