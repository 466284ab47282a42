/*
 * Declares the course order contract: paged and filtered order lists, refund order lists, order
 * detail by id and a refund request. Its View callbacks take list data, detail data, a refund
 * signal and an error signal with no argument.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.CourseOrderData;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.model.http.body.RefundBody;

/**
 * 课程订单接口
 */
public interface CourseOrderContract {

    interface View extends AbstractView {

        void onCourseList(CourseOrderData data);

        void onCourseDetail(CourseOrderDetailData data);

        void onError();

        void onCourseRefund();
    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrderDetail(String orderId);

        /**
         * Filters the list by studentStatus, orderCode and studentInfo in addition to page and
         * pageSize.
         */
        void getOrderList(int page,
                          int pageSize,
                          int studentStatus,
                          String orderCode,
                          String studentInfo);

        void postCourseRefund(RefundBody body);

        void getRefundOrderList(int page, int pageSize);

    }

}
