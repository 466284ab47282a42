/*
 * Declares one Presenter request that fetches a refund detail by order id, and one View callback,
 * onOrderDetail, that receives SiteRefundDetailData.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.SiteRefundDetailData;

/**
 * 退款订单详情接口
 */
public interface SiteRefundDetailContract {

    interface View extends AbstractView {
        void onOrderDetail(SiteRefundDetailData data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrderDetail(String orderId);
    }

}
