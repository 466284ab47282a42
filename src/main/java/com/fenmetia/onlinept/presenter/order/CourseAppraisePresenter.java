/*
 * Supports the course review screen with three independent requests, each on the I/O scheduler
 * with its callback on the main thread. getDict loads a DictData list for the given index and
 * passes it to onDict. uploadPicture sends the multipart file parts together with the dir part and
 * returns UploadPictureData through uploadPictureSuccess. postCourseAppraise sends the finished
 * CourseAppraiseBody and calls onSuccess. A failure in any of them shows the error as a toast.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.CourseAppraiseContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.CourseAppraiseBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for writing a course review: the option dictionary, picture upload and the review
 * itself. Upload and submit show loading and hide it in both outcomes.
 */
public class CourseAppraisePresenter extends BasePresenter<CourseAppraiseContract.View>
        implements CourseAppraiseContract.Presenter {

    @Override
    public void getDict(int dictIndex) {
        // The index is sent unchanged, and this lookup shows no loading indicator.
        mDataManager.getDictList(dictIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        mView.onDict(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void uploadPicture(MultipartBody.Part[] files, RequestBody dir) {
        mView.showLoading();
        // Every part in the array goes in this one request, so a single UploadPictureData answers
        // the whole batch.
        mDataManager.uploadPicture(files, dir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadPictureData>() {
                    @Override
                    public void onSuccess(UploadPictureData result) {
                        mView.hideLoading();
                        // The upload result goes back to the view; nothing here adds it to the
                        // review body, which the caller builds and passes to postCourseAppraise.
                        mView.uploadPictureSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    @Override
    public void postCourseAppraise(CourseAppraiseBody body) {
        mView.showLoading();
        // The body is forwarded as built; none of its fields is checked here.
        mDataManager.postCourseAppraise(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
