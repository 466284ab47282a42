/*
 * Loads moment lists for the feed (general, followed, and random for a given moment) and posts
 * focus requests for a list row. The three list requests share one pattern: no loading indicator,
 * and the MomentListData goes to the view. On failure they show the message and also call the
 * view's onError. Only postFocus shows and hides loading.
 */
package com.fenmetia.onlinept.presenter.moment;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.moment.MomentListContract;
import com.fenmetia.onlinept.model.bean.moment.MomentListData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.MomentListBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MomentListPresenter extends BasePresenter<MomentListContract.View> implements MomentListContract.Presenter {
    @Override
    public void getMomentList(MomentListBody body) {
        mDataManager.getMomentList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MomentListData>() {
                    @Override
                    public void onSuccess(MomentListData data) {
                        mView.getSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                        // Called after the toast on every list failure. getSuccess is not called
                        // for the failed request, so onError is the view's only signal that this
                        // load ended.
                        mView.onError();
                    }
                });
    }

    @Override
    public void getFocusMomentList(int page, int pageSize) {
        mDataManager.getFocusMomentList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MomentListData>() {
                    @Override
                    public void onSuccess(MomentListData data) {
                        mView.getSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                        mView.onError();
                    }
                });
    }

    @Override
    public void postFocus(FocusBody body, int position) {
        mView.showLoading();
        mDataManager.postFocus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.hideLoading();
                        mView.focusSuccess(position);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getRandDynamic(String momentId) {
        mDataManager.getRandDynamic(momentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MomentListData>() {
                    @Override
                    public void onSuccess(MomentListData o) {
                        mView.onRandDynamic(o);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                        mView.onError();
                    }
                });
    }
}
