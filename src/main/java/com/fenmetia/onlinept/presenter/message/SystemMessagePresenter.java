/*
 * Pages system messages and deletes one. getSystemMessage sends currentPage and pageSize
 * unchanged, passes SystemMessageData to getSuccess, and shows only a toast on failure.
 * deleteSystemMessage shows loading and sends the record id. On success it hides loading and
 * returns the caller's position to deleteSuccess; on failure it hides loading and shows the error.
 * Requests run on the I/O scheduler and report on the main thread.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.SystemMessageContract;
import com.fenmetia.onlinept.model.bean.message.SystemMessageData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the paged system messages and deleting one of them.
 */
public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.View>
        implements SystemMessageContract.Presenter {

    @Override
    public void getSystemMessage(int currentPage, int pageSize) {
        mDataManager.getSystemMessage(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SystemMessageData>() {
                    @Override
                    public void onSuccess(SystemMessageData result) {
                        mView.getSuccess(result);
                    }

                    // Unlike the star-comment list, a failed page gives the view no onError call,
                    // only the toast.
                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * Only the message id goes to the server; the list position is handed back so the view can
     * remove that row.
     */
    @Override
    public void deleteSystemMessage(String record_id, int position) {
        mView.showLoading();
        mDataManager.deleteSystemMessage(record_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The position comes from the call, not from the response, so it refers to
                        // the list as it was when the delete began. For example, deleting the
                        // message at row 3 returns 3 even if rows changed while the request ran.
                        mView.deleteSuccess(position);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
