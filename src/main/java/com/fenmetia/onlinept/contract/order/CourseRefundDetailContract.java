/*
 * Declares one Presenter request that fetches a course refund detail by order id, and one View
 * callback that receives CourseRefundDetailData, with the Presenter bound to this View.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.CourseRefundDetailData;

/**
 * 课程退款订单详情接口
 */
public interface CourseRefundDetailContract {

    interface View extends AbstractView {
        void getSuccess(CourseRefundDetailData data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getRefundDetail(String orderId);
    }

}
