/*
 * Backs the moment detail screen: it fetches the moment, its paged comments and related video
 * lists, and sends collect, comment, star, focus and delete requests. Every method builds the same
 * chain: the DataManager request runs on the IO scheduler, callbacks arrive on the main thread,
 * and the stream passes through the view's bindAutoDispose converter before subscribing. Each
 * success goes to one view callback named after the action, and each failure shows its message as
 * a toast. Only the detail fetch touches the loading indicator.
 */
package com.fenmetia.onlinept.presenter.moment;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.moment.MomentDetailContract;
import com.fenmetia.onlinept.model.bean.moment.MomentDetailData;
import com.fenmetia.onlinept.model.bean.moment.VideoData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.CollectBody;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.StarBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MomentDetailPresenter extends BasePresenter<MomentDetailContract.View> implements MomentDetailContract.Presenter {
    @Override
    public void getMomentDetailData(int momentId,int coachId,String momentUid,String coachUid) {
        mDataManager.getMomentDetail(momentId,coachId,momentUid,coachUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MomentDetailData>() {
                    @Override
                    public void onSuccess(MomentDetailData data) {
                        mView.hideLoading();
                        // hideLoading comes before updateUI, so the indicator is already gone when
                        // the view receives the new detail.
                        mView.updateUI(data);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void collect(CollectBody body) {
        // The write actions (collect, comment, star, focus, delete) use raw BaseObserver and
        // discard the response body, so the view learns only that the action succeeded.
        mDataManager.postCollect(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.collectSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void comment(ReplyCommentBody body) {
        mDataManager.postReplyComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.commentSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void star(StarBody body) {
        mDataManager.postStar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.starSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void focus(FocusBody body) {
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
    public void deleteMoment(String id) {
        mDataManager.deleteMoment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.deleteSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getRandMomentVideo() {
        mDataManager.getRandMomentVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<VideoData>>() {
                    @Override
                    public void onSuccess(List<VideoData> data) {
                        mView.onRandMomentVideo(data);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getUserVideoList(String id) {
        mDataManager.getUserVideoList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<VideoData>>() {
                    @Override
                    public void onSuccess(List<VideoData> data) {
                        mView.onUserVideoList(data);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }

    @Override
    public void getMomentComment(String id, int pageNum, int pageSize) {
        mDataManager.getMomentComment(id, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<MomentDetailData.DynamicCommentBOListBean>() {
                    @Override
                    public void onSuccess(MomentDetailData.DynamicCommentBOListBean data) {
                        mView.onMomentComment(data);
                    }

                    @Override
                    public void onError(String message) {
                        mView.showToast(message);
                    }
                });
    }
}
