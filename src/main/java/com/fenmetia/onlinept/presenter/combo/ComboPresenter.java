/*
 * Serves the combo list and detail screens with two independent reads. Each runs on the RxJava io
 * scheduler and is observed on the Android main thread, and its result is handed unchanged to the
 * view.
 */
package com.fenmetia.onlinept.presenter.combo;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.combo.ComboContract;
import com.fenmetia.onlinept.model.bean.combo.ComboBean;
import com.fenmetia.onlinept.model.bean.combo.ComboDetail;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the combo (meal card) list and a combo's detail.
 */
public class ComboPresenter extends BasePresenter<ComboContract.View> implements ComboContract.Presenter {

    @Override
    public void getComboList(int pageNum, int pageSize, String categoryId) {
        // Page number, page size and category id go to the server as given; the ComboBean page
        // reaches onComboList whole.
        mDataManager.getComboList(pageNum, pageSize, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ComboBean>() {
                    @Override
                    public void onSuccess(ComboBean result) {
                        mView.onComboList(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        // Besides the toast, a failed list load calls the view's onError so the
                        // list screen learns the page failed; a failed detail load only toasts.
                        mView.onError();
                    }
                });
    }

    @Override
    public void getComboDetail(String comboId) {
        // The detail is looked up by the combo id alone.
        mDataManager.getComboDetail(comboId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ComboDetail>() {
                    @Override
                    public void onSuccess(ComboDetail result) {
                        mView.onComboDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
