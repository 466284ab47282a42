/*
 * Fetches one course refund's details by order id and passes the result to the view's getSuccess.
 * A failure becomes a toast only. The request runs on the io scheduler and the callbacks run on
 * the main thread.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.CourseRefundDetailContract;
import com.fenmetia.onlinept.model.bean.order.CourseRefundDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one course refund's details by order id.
 */
public class CourseRefundDetailPresenter extends BasePresenter<CourseRefundDetailContract.View>
        implements CourseRefundDetailContract.Presenter {

    @Override
    public void getRefundDetail(String orderId) {
        mDataManager.getCourseRefundOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CourseRefundDetailData>() {
                    @Override
                    public void onSuccess(CourseRefundDetailData result) {
                        mView.getSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        // There is no loading indicator or onError on this path, so a failed load
                        // leaves the screen as it was, apart from the toast.
                        mView.showToast(error);
                    }
                });
    }
}
