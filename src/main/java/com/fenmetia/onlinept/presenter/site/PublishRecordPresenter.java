/*
 * Runs the publish-record list: loading a page filtered by keyword, and deleting, shelving, taking
 * off the shelf or republishing one record by id. Each call runs on the IO scheduler and reports
 * on the main thread. The list load shows no indicator and, on failure, toasts and then calls
 * getError, while every record action shows loading and hides it in both callbacks. The action
 * callbacks don't say which record changed, so the view has to keep track of the id it passed in.
 */
package com.fenmetia.onlinept.presenter.site;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.site.PublishRecordContract;
import com.fenmetia.onlinept.model.bean.site.PublishRecordData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the venue publish records: the paged list and the delete, shelf, off-shelf and
 * republish actions on one record.
 */
public class PublishRecordPresenter extends BasePresenter<PublishRecordContract.View>
        implements PublishRecordContract.Presenter {

    @Override
    public void getPublishRecord(int page, int pageSize, String keyword) {
        // page, pageSize and keyword pass through unchanged; the presenter keeps no paging state.
        mDataManager.getPublishRecord(page, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<PublishRecordData>() {
                    @Override
                    public void onSuccess(PublishRecordData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // getError takes no argument; the message is only shown by the toast
                        // before it.
                        mView.getError();
                    }
                });
    }

    @Override
    public void deleteSitePublish(String siteId) {
        mView.showLoading();
        // onDelete doesn't carry siteId, so the view has to remember which record it asked to
        // delete.
        mDataManager.deleteSitePublish(siteId)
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
    public void putShelf(String siteId) {
        mView.showLoading();
        // The reply is ignored and onShelf gets no data; the list is not reloaded here.
        mDataManager.putShelf(siteId)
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
    public void putOffShelf(String siteId) {
        mView.showLoading();
        // Mirrors putShelf, with the separate putOffShelf request and onOffShelf callback.
        mDataManager.putOffShelf(siteId)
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
    public void resetPublish(String siteId) {
        mView.showLoading();
        // This is the only record action whose reply is passed on, as a ResetPublishData.
        mDataManager.resetPublish(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ResetPublishData>() {
                    @Override
                    public void onSuccess(ResetPublishData result) {
                        mView.hideLoading();
                        // The result goes to the view unread; as with the other actions, the
                        // presenter doesn't reload the list.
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
