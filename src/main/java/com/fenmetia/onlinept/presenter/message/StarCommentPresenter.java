/*
 * Pages through received likes and comments and changes their status on request.
 * getStarCommentData passes currentPage and pageSize straight to the request; on failure it both
 * shows a toast and calls the view's onError. changeStarCommentStatus takes no arguments and shows
 * loading, then hides it in either outcome before changeSuccess or the toast. Both run on the I/O
 * scheduler and report on the main thread.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.StarCommentContract;
import com.fenmetia.onlinept.model.bean.message.StarCommentData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the likes and comments received, paged, and for clearing them all.
 */
public class StarCommentPresenter extends BasePresenter<StarCommentContract.View>
        implements StarCommentContract.Presenter {

    @Override
    public void getStarCommentData(int currentPage, int pageSize) {
        // Page number and size are sent unchanged with no range check here, so the caller decides
        // which page comes first.
        mDataManager.getStarCommentContent(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<StarCommentData>() {
                    @Override
                    public void onSuccess(StarCommentData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // Lets the list mark the failed page load.
                        mView.onError();
                    }
                });
    }

    @Override
    public void changeStarCommentStatus() {
        // Covers the whole status change; hideLoading runs in both callbacks below.
        mView.showLoading();
        mDataManager.changeStarCommentStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.changeSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
