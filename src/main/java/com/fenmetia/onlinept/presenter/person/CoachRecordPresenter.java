/*
 * Loads the current coach application and a paged review record for it, each into its own view
 * callback. Both requests run on the io scheduler with callbacks on the main thread. Neither shows
 * a loading indicator.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CoachRecordContract;
import com.fenmetia.onlinept.model.bean.person.CoachApplyData;
import com.fenmetia.onlinept.model.bean.person.CoachRecordData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.PageBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the coach application and its paged review record; both report failure through onError
 * as well as a toast.
 */
public class CoachRecordPresenter extends BasePresenter<CoachRecordContract.View>
        implements CoachRecordContract.Presenter {

    @Override
    public void getCoachApply() {
        mDataManager.getCoachApply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CoachApplyData>() {
                    @Override
                    public void onSuccess(CoachApplyData result) {
                        // The application data goes to onApplyData as received.
                        mView.onApplyData(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // This onError is the same callback the record load uses, so the view
                        // cannot tell which of the two requests failed from the call alone.
                        mView.onError();
                    }
                });
    }

    /**
     * The PageBody is passed through unchanged, so the paging values are whatever the caller set
     * on it.
     */
    @Override
    public void getRecord(PageBody pageBody) {
        mDataManager.getCoachReviewRecord(pageBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CoachRecordData>() {
                    @Override
                    public void onSuccess(CoachRecordData result) {
                        mView.onRecordData(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // onError follows the toast here as well, so the record list can end its
                        // loading state when no page comes back.
                        mView.onError();
                    }
                });
    }
}
