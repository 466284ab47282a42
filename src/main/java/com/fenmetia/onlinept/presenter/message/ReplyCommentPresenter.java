/*
 * Loads a comment thread and posts a reply, each from a request body the caller has already built.
 * getCommentData sends the ReplyCommentContentBody and passes the ReplyCommentData to getSuccess,
 * without a loading indicator. postReplyComment shows loading, sends the ReplyCommentBody and
 * hides loading in both outcomes before calling replySuccess or showing the error. Both run on the
 * I/O scheduler and report on the main thread.
 */
package com.fenmetia.onlinept.presenter.message;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.message.ReplyCommentContract;
import com.fenmetia.onlinept.model.bean.message.ReplyCommentData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentContentBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a received comment's thread and replying to it.
 */
public class ReplyCommentPresenter extends BasePresenter<ReplyCommentContract.View>
        implements ReplyCommentContract.Presenter {

    @Override
    public void getCommentData(ReplyCommentContentBody replyCommentContentBody) {
        // The body is forwarded as is; none of its fields is read or checked here.
        mDataManager.getReplyCommentContent(replyCommentContentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ReplyCommentData>() {
                    @Override
                    public void onSuccess(ReplyCommentData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void postReplyComment(ReplyCommentBody replyCommentBody) {
        // The indicator covers the post until one of the callbacks below hides it.
        mView.showLoading();
        mDataManager.postReplyComment(replyCommentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.replySuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
