/*
 * Runs the actions on one publish record by id: loading its detail, putting it on or off the
 * shelf, deleting it and republishing it. Every method shows loading before its request, runs it
 * on the IO scheduler and, on the main thread, hides loading in both callbacks before one view
 * callback or an error toast. Shelf, off-shelf and delete replies are ignored and their callbacks
 * carry no data, while the detail and republish results are passed to the view as returned. The
 * presenter re-fetches nothing after an action.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.PublishDetailContract;
import com.fenmetia.onlinept.model.bean.site.PublishDetailData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for one venue publish record: its detail and the shelf, off-shelf, delete and
 * republish actions on it.
 */
public class PublishDetailPresenter extends BasePresenter<PublishDetailContract.View>
        implements PublishDetailContract.Presenter {

    @Override
    public void getPublishDetail(String id) {
        // Unlike the list screens, this detail load shows a loading indicator.
        mView.showLoading();
        mDataManager.getPublishDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<PublishDetailData>() {
                    @Override
                    public void onSuccess(PublishDetailData result) {
                        mView.hideLoading();
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void putShelf(String id) {
        // putShelf and putOffShelf are separate requests with separate callbacks; the presenter
        // doesn't check the record's current shelf state first.
        mView.showLoading();
        mDataManager.putShelf(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onShelf();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void putOffShelf(String id) {
        // The reply is ignored; onOffShelf gets no data, so any new state has to come from the
        // view itself or a fresh getPublishDetail.
        mView.showLoading();
        mDataManager.putOffShelf(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onOffShelf();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void deleteSitePublish(String id) {
        // onDelete carries nothing about the deleted record; the id stays with the caller.
        mView.showLoading();
        mDataManager.deleteSitePublish(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onDelete();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void resetPublish(String id) {
        mView.showLoading();
        // Only this action among the changes returns data, a ResetPublishData handed to the view
        // unchanged.
        mDataManager.resetPublish(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ResetPublishData>() {
                    @Override
                    public void onSuccess(ResetPublishData result) {
                        mView.hideLoading();
                        // The presenter reads no field of the result and doesn't reload the detail
                        // itself.
                        mView.onResetPublish(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
