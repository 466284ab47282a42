/*
 * Runs a moment search from a SearchMomentBody and hands the SearchMomentData to the view's
 * getSuccess. The request runs on the IO scheduler and the result arrives on the main thread.
 */
package com.fenmetia.onlinept.presenter.moment;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.moment.SearchMomentContract;
import com.fenmetia.onlinept.model.bean.moment.SearchMomentData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.SearchMomentBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchMomentPresenter extends BasePresenter<SearchMomentContract.View> implements SearchMomentContract.Presenter {
    @Override
    public void getSearchMoment(SearchMomentBody body) {
        mDataManager.getSearchMoment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<SearchMomentData>() {
                    @Override
                    public void onSuccess(SearchMomentData data) {
                        mView.getSuccess(data);
                    }

                    @Override
                    public void onError(String message) {
                        // Failure only shows the message: no loading was shown to hide, and
                        // nothing is delivered to getSuccess.
                        mView.showToast(message);
                    }
                });
    }
}
