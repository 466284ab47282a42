/*
 * Fetches two separate paged lists for the user, collected moments and collected videos, each with
 * its own view callback. Both requests run on the io scheduler and deliver their callbacks on the
 * main thread. A failure in either shows a toast only.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.MyCollectionContract;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.bean.moment.CollectData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's collected moments and collected videos, each paged.
 */
public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.View>
        implements MyCollectionContract.Presenter {

    @Override
    public void getMyCollection(int page, int pageSize) {
        mDataManager.getMyCollection(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CollectData>() {
                    @Override
                    public void onSuccess(CollectData result) {
                        // Each page is handed to getSuccess as received, so appending pages is
                        // left to the view.
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // No onError is called, so a list screen gets no signal to stop loading
                        // more when this request fails.
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The video request is independent of the moments request, and the two can be in flight at the
     * same time.
     */
    @Override
    public void getMyCollectionVideo(int page, int pageSize) {
        mDataManager.getCollectionVideo(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<LeagueVideoListData>() {
                    @Override
                    public void onSuccess(LeagueVideoListData result) {
                        // Video pages go to getVideoListSuccess, a separate callback, so they
                        // never mix with the moment results.
                        mView.getVideoListSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // As with moments, a failure only shows a toast.
                        mView.showToast(error);
                    }
                });
    }
}
