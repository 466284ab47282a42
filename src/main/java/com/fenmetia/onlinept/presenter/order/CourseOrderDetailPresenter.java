/*
 * Fetches a course order's detail by order id on the I/O scheduler. On the main thread it hands
 * the CourseOrderDetailData to getSuccess or shows the error as a toast, with no loading
 * indicator. It follows the same shape as the combo order presenter but calls
 * getCourseOrderDetail.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.CourseOrderDetailContract;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one course order's details by order id.
 */
public class CourseOrderDetailPresenter extends BasePresenter<CourseOrderDetailContract.View>
        implements CourseOrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String orderId) {
        // The order id is passed through unchanged, with no check for empty input.
        mDataManager.getCourseOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CourseOrderDetailData>() {
                    @Override
                    public void onSuccess(CourseOrderDetailData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }
}
