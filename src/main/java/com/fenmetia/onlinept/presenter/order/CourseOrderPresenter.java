/*
 * Sends the view's course-order requests to mDataManager and returns each outcome to the view.
 * Every method runs its request on RxJava's io scheduler and delivers the result on the Android
 * main thread, after first passing it through the view's bindAutoDispose. A BaseObserver then maps
 * onSuccess and onError to view callbacks. The presenter keeps no state of its own and does not
 * coordinate requests, so overlapping calls run side by side and can finish in either order.
 */
package com.fenmetia.onlinept.presenter.order;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.order.CourseOrderContract;
import com.fenmetia.onlinept.model.bean.order.CourseOrderData;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.RefundBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for course orders: paged order and refund lists, one order's details and a refund
 * request. A failed list load also calls onError so the list can stop loading more.
 */
public class CourseOrderPresenter extends BasePresenter<CourseOrderContract.View>
        implements CourseOrderContract.Presenter {

    /**
     * Fetches one order's details. On failure it only shows a toast, so the view gets no onError
     * here, unlike the two list loads.
     */
    @Override
    public void getOrderDetail(String orderId) {
        // subscribeOn runs the request on the io scheduler. observeOn brings both callbacks back
        // to the main thread, which they need because each one touches the view.
        mDataManager.getCourseOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CourseOrderDetailData>() {
                    @Override
                    public void onSuccess(CourseOrderDetailData result) {
                        mView.onCourseDetail(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                    }
                });
    }

    /**
     * The filters go to the server in the order given, unchanged.
     */
    @Override
    public void getOrderList(int page, int pageSize, int studentStatus, String orderCode, String studentInfo) {
        mDataManager.getCourseOrderList(page, pageSize, studentStatus, orderCode, studentInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CourseOrderData>() {
                    @Override
                    public void onSuccess(CourseOrderData result) {
                        mView.onCourseList(result);
                    }

                    @Override
                    public void onError(String error) {
                        // The toast comes first and onError second, so the list screen can end its
                        // refresh or load-more state even though no page arrived.
                        mView.showToast(error);
                        mView.onError();
                    }
                });
    }

    @Override
    public void postCourseRefund(RefundBody body) {
        // The loading indicator is shown before the request and hidden in both callbacks, so it
        // clears on success and on failure.
        mView.showLoading();
        mDataManager.postCourseRefund(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        // The response body is typed as Object and dropped, so onCourseRefund only
                        // signals that the request succeeded.
                        mView.onCourseRefund();
                    }

                    @Override
                    public void onError(String error) {
                        mView.hideLoading();
                        mView.showToast(error);
                    }
                });
    }

    /**
     * Refund pages go to onCourseList, the same callback the order list uses, so a view that
     * issues both requests must know which one it made last.
     */
    @Override
    public void getRefundOrderList(int page, int pageSize) {
        mDataManager.getCourseRefundOrderList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<CourseOrderData>() {
                    @Override
                    public void onSuccess(CourseOrderData result) {
                        mView.onCourseList(result);
                    }

                    @Override
                    public void onError(String error) {
                        mView.showToast(error);
                        mView.onError();
                    }
                });
    }
}
