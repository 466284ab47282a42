/*
 * Declares the site order contract: a paged order list filtered by status, orderCode and siteName,
 * order detail by id, and a refund request that reuses RefundBody. Its View callbacks cover list,
 * detail and refund results, plus an error signal with no argument.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.SiteOrderData;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;
import com.fenmetia.onlinept.model.http.body.RefundBody;

/**
 * 场地订单接口
 */
public interface SiteOrderContract {

    interface View extends AbstractView {
        void onSiteOrder(SiteOrderData data);

        void onOrderDetail(SiteOrderDetailData data);

        void onError();

        void onSiteRefund();
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * Has the same five-parameter shape as the course order list query.
         */
        void getOrderList(int page,
                          int pageSize,
                          int status,
                          String orderCode,
                          String siteName);

        void getOrderDetail(String orderId);

        void postSiteRefund(RefundBody body);
    }

}
