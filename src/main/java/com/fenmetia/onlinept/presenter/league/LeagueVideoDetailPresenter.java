/*
 * Loads one league video's details and sends like and collect status changes for that video. Each
 * method shows a loading indicator and runs its request on the RxJava io scheduler. The result is
 * observed on the main thread through the view's bindAutoDispose converter, and the indicator is
 * hidden in both callbacks. The like and collect success callbacks take no data, so whatever the
 * server returns for those changes is not passed to the view.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueVideoDetailContract;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LeagueVideoCollectBody;
import com.fenmetia.onlinept.model.http.body.LeagueVideoLikeBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LeagueVideoDetailPresenter extends BasePresenter<LeagueVideoDetailContract.View>
        implements LeagueVideoDetailContract.Presenter {

    @Override
    public void getVideoDetail(String videoId) {
        mView.showLoading();
        // videoId is forwarded to the data manager without any check.
        mDataManager.getVideoDetail(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueVideoDetailData>() {
                    @Override
                    public void onSuccess(LeagueVideoDetailData result) {
                        mView.hideLoading();
                        mView.getVideoDetailSuccess(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void setLike(int status, String videoId) {
        mView.showLoading();
        // The status int is wrapped in a new LeagueVideoLikeBody and sent with the video id. Its
        // value is not checked here.
        mDataManager.setVideoLike(videoId, new LeagueVideoLikeBody(status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // setLikeSuccess takes no argument, so the server's reply is dropped after
                        // the indicator is hidden.
                        mView.setLikeSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void setCollect(int status, String videoId) {
        mView.showLoading();
        // Works like setLike, but wraps status in a LeagueVideoCollectBody and calls
        // setVideoCollect.
        mDataManager.setVideoCollect(videoId, new LeagueVideoCollectBody(status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.setCollectSuccess();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }
}
