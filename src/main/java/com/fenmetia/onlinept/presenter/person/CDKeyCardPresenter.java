/*
 * Sends an OpenCardBody to activate a card by CD key. The request runs between showLoading and
 * hideLoading, and the String the server returns goes to the view's onSuccess. The work runs on
 * the io scheduler and the callbacks run on the main thread.
 */
package com.fenmetia.onlinept.presenter.person;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.person.CDKeyCardContract;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.OpenCardBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Activates a card with a CD key; a failure is only shown as a toast, the contract having no
 * failure callback.
 */
public class CDKeyCardPresenter extends BasePresenter<CDKeyCardContract.View> implements CDKeyCardContract.Presenter {

    @Override
    public void openCard(OpenCardBody body) {
        // The loading indicator is hidden in both onSuccess and onError, so the view is never left
        // in a loading state after a response.
        mView.showLoading();
        mDataManager.openCardByCDKey(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.hideLoading();
                        // The server's String result is passed on untouched, and any parsing or
                        // display is left to the view.
                        mView.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }
}
