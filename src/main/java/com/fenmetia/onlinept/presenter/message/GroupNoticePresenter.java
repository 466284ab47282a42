/*
 * Reads and writes one group's notice. getGroupNotice fetches GroupNoticeData by group id with no
 * loading indicator and passes it to getSuccess. updateGroupNotice wraps the id and text in a
 * GroupNoticeBody and shows loading, then hides it in either outcome before calling updateSuccess
 * or showing the error. Both requests run on the I/O scheduler and report on the main thread.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.GroupNoticeContract;
import com.fenmetia.onlinept.model.bean.message.GroupNoticeData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.GroupNoticeBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for reading and publishing a group notice.
 */
public class GroupNoticePresenter extends BasePresenter<GroupNoticeContract.View> implements GroupNoticeContract.Presenter {

    @Override
    public void getGroupNotice(String group_id) {
        // If the read fails, only a toast is shown; getSuccess is not called.
        mDataManager.getGroupNoticeDetail(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<GroupNoticeData>() {
                    @Override
                    public void onSuccess(GroupNoticeData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * An empty notice is sent as is and clears the notice.
     */
    @Override
    public void updateGroupNotice(String group_id, String groupNotice) {
        mView.showLoading();
        // The notice text is neither trimmed nor checked here; it goes into the body exactly as
        // the view passed it.
        mDataManager.updateGroupNotice(new GroupNoticeBody(group_id, groupNotice))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.updateSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
