/*
 * Loads the 101 dictionary list for a type picker. A loading indicator stays up while the request
 * runs on the RxJava io scheduler and is cleared on the main thread in both outcomes. The list
 * goes to getTypesSuccess as received, and a failure shows a toast.
 */
package com.fenmetia.onlinept.presenter.league;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.league.LeagueTypeSelectContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LeagueTypeSelectPresenter extends BasePresenter<LeagueTypeSelectContract.View>
    implements LeagueTypeSelectContract.Presenter {

    @Override
    public void getTypes() {
        mView.showLoading();
        mDataManager.getDictList(101)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<List<DictData>>() {
                    @Override
                    public void onSuccess(List<DictData> result) {
                        // The indicator is hidden before the list is delivered, so the view's
                        // handler runs with no indicator showing.
                        mView.hideLoading();
                        mView.getTypesSuccess(result);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.hideLoading();
                        mView.showToast(errorMsg);
                    }
                });
    }
}
