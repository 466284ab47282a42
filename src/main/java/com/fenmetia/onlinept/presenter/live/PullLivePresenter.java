/*
 * Runs four independent requests for a viewer's live room and routes each reply to its own view
 * callback. Three of them report failure as a toast, while postLiveAccountLog ignores both
 * outcomes. postFocus and joinGroup hand back no reply data, only the fact that the call
 * succeeded, whereas fetchLiveDetail passes the whole detail. No state is kept, so the screen
 * supplies every id on each call.
 */
package com.fenmetia.onlinept.presenter.live;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.live.PullLiveContract;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.JoinGroupBody;
import com.fenmetia.onlinept.model.http.body.LiveIdBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for a viewer's live room: the live's detail, following the anchor, joining the
 * anchor's group and logging the viewer. The video and the chat run in the screen.
 */
public class PullLivePresenter extends BasePresenter<PullLiveContract.View> implements PullLiveContract.Presenter {

    @Override
    public void fetchLiveDetail(String liveId) {
        mDataManager.getLiveDetail(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LiveDetailData>() {
                    @Override
                    public void onSuccess(LiveDetailData result) {
                        mView.onLiveDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void postFocus(FocusBody body) {
        // The reply is typed Object and ignored. Only success matters, and it is signalled by
        // focusSuccess, which takes no arguments.
        mDataManager.postFocus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.focusSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void joinGroup(String groupId, String userId) {
        // The body is built here from the two ids in the order received, group id first.
        mDataManager.joinGroup(new JoinGroupBody(groupId, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // As with focus, success carries nothing back; the view learns only that
                        // the join went through.
                        mView.joinGroupSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * Counts this viewer for the live; the answer is not reported to the view, not even a failure.
     */
    @Override
    public void postLiveAccountLog(String liveId) {
        // The live id is wrapped in a LiveIdBody here, since the screen passes only the string.
        mDataManager.postLiveAccountLog(new LiveIdBody(liveId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    // Both callbacks are empty. The subscribe call is kept so the request runs,
                    // with the same threading and lifecycle binding as the other requests.
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }
}
