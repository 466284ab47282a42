/*
 * Declares one Presenter request that fetches a course order by its String id, and one View
 * callback that receives CourseOrderDetailData, the same type that CourseOrderContract's
 * onCourseDetail takes.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;

/**
 * 课程订单详情接口
 */
public interface CourseOrderDetailContract {

    interface View extends AbstractView {
        void getSuccess(CourseOrderDetailData data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrderDetail(String orderId);
    }

}
