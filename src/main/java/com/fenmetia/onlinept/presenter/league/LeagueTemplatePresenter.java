/*
 * Backs a screen that creates, lists, edits and deletes league templates, uploads pictures and
 * loads two dictionary lists keyed 101 and 103. The insert and update methods copy their string
 * arguments into a fresh LeagueTemplateBody before the call; the other methods pass their
 * arguments straight through. Each request runs on the RxJava io scheduler, is observed on the
 * main thread and is bound to the view through bindAutoDispose. Requests that show a loading
 * indicator hide it in both the success and the error callback; the two dictionary fetches run
 * without one. Results go to a view callback named after the operation, and errors become a toast.
 */
package com.fenmetia.onlinept.presenter.league;

import android.util.Log;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueTemplateContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueTemplateData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.LeagueTemplateBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LeagueTemplatePresenter extends BasePresenter<LeagueTemplateContract.View>
        implements LeagueTemplateContract.Presenter {

    private static final String TAG = LeagueTemplatePresenter.class.getSimpleName();

    @Override
    public void fetchLeagueType() {
        // This is the same 101 dictionary request the site presenter makes, and the list is passed
        // on untouched.
        mDataManager.getDictList(101)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        mView.onLeagueType(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void insertLeagueTemplate(String name, String type, String imgs, String note) {
        // A new body is built on each call, so no values carry over from an earlier insert. All
        // four setters are called unconditionally, so a null argument is passed to its setter as
        // is.
        LeagueTemplateBody body = new LeagueTemplateBody();
        body.setTmlLeagueName(name);
        body.setTmlLeagueType(type);
        body.setTmlImgs(imgs);
        body.setTmlLeagueNote(note);

        mView.showLoading();
        mDataManager.insertLeagueTemplate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // onLeagueTemplateInsert takes no argument, so whatever the server returns
                        // is dropped here.
                        mView.onLeagueTemplateInsert();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void fetchLeagueTemplate(int pageNum) {
        mView.showLoading();
        // The page size is fixed at 10. pageNum is captured and passed back with the result, so
        // the view knows which page it received.
        mDataManager.fetchLeagueTemplate(pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueTemplateData>() {
                    @Override
                    public void onSuccess(LeagueTemplateData result) {
                        mView.hideLoading();
                        mView.onLeagueTemplateList(pageNum, result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void updateLeagueTemplate(String id, String name, String type, String imgs, String note) {
        // Built the same way as the insert body. The id travels as a separate argument to
        // updateLeagueTemplate rather than inside the body.
        LeagueTemplateBody body = new LeagueTemplateBody();
        body.setTmlLeagueName(name);
        body.setTmlLeagueType(type);
        body.setTmlImgs(imgs);
        body.setTmlLeagueNote(note);

        mView.showLoading();
        mDataManager.updateLeagueTemplate(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onLeagueTemplateUpdate();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void deleteLeagueTemplate(String id) {
        mView.showLoading();
        // Only the id is sent. Both callbacks clear the loading indicator before notifying the
        // view.
        mDataManager.deleteLeagueTemplate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.onLeagueTemplateDelete();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }

    @Override
    public void uploadPicture(MultipartBody.Part[] parts, RequestBody body) {
        mView.showLoading();
        // The multipart parts and the request body are passed through unchanged; building them is
        // the caller's job.
        mDataManager.uploadPicture(parts, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<UploadPictureData>() {
                    @Override
                    public void onSuccess(UploadPictureData result) {
                        // The upload result is logged, then handed to the view as returned.
                        Log.d(TAG, "onSuccess: " + result.toString());
                        mView.hideLoading();
                        mView.uploadPictureSuccess(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.d(TAG, "onError: " + errorMsg);
                        mView.showToast(errorMsg);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void fetchDictData() {
        // Loads the 103 dictionary without a loading indicator. Unlike the 101 fetch, only one
        // entry from this list is used.
        mDataManager.getDictList(103)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        // Only the entry at index 0 is delivered. A list of three entries yields
                        // one onDictData call with the first entry, and an empty list produces no
                        // view callback at all.
                        if (result.size() > 0) {
                            mView.onDictData(result.get(0));
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }
                });
    }
}
