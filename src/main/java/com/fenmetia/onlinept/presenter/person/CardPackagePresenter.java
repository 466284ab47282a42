/*
 * Loads the user's card package as a paged list and fetches one card's detail by subscribeId. Each
 * request runs on the io scheduler and the callbacks run on the main thread. Both methods report
 * failure with a toast followed by onError, and neither shows a loading indicator.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CardPackageContract;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageBean;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageDetailBean;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for my card package: the paged card list and one card's detail.
 */
public class CardPackagePresenter extends BasePresenter<CardPackageContract.View> implements CardPackageContract.Presenter {

    @Override
    public void getMyCardPackage(int page, int pageSize) {
        mDataManager.getMyCardPackage(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CardPackageBean>() {
                    @Override
                    public void onSuccess(CardPackageBean result) {
                        // Each page is passed to onCardPackage as received, so the view decides
                        // whether to append it or replace what it shows.
                        mView.onCardPackage(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        mView.onError();
                    }
                });
    }

    /**
     * A failed detail load also calls onError, the same callback the list uses, so the view cannot
     * tell from onError alone which of the two requests failed.
     */
    @Override
    public void getCardPackageDetail(String subscribeId) {
        mDataManager.getCardPackageDetail(subscribeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CardPackageDetailBean>() {
                    @Override
                    public void onSuccess(CardPackageDetailBean result) {
                        mView.onCardPackageDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        mView.onError();
                    }
                });
    }
}
