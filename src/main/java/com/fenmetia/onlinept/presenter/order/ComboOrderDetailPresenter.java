/*
 * Fetches a combo order's detail by order id on the I/O scheduler. On the main thread it passes
 * the ComboOrderDetailBean to getSuccess, or shows the error as a toast. No loading indicator is
 * shown.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.ComboOrderDetailContract;
import com.fenmetia.onlinept.model.bean.order.ComboOrderDetailBean;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one package (combo) order's details by order id.
 */
public class ComboOrderDetailPresenter extends BasePresenter<ComboOrderDetailContract.View>
        implements ComboOrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String orderId) {
        // The order id is passed through unchanged; it is not checked for empty or null here.
        mDataManager.getComboOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<ComboOrderDetailBean>() {
                    @Override
                    public void onSuccess(ComboOrderDetailBean result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
