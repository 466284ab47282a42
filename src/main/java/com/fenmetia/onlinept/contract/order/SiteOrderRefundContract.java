/*
 * Declares a paged list of refunded site orders filtered by an int status, with a View callback
 * for SiteOrderRefundData and an error callback that takes no argument.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.SiteOrderRefundData;

/**
 * 退款场地订单接口
 */
public interface SiteOrderRefundContract {

    interface View extends AbstractView {
        void onSiteRefundOrder(SiteOrderRefundData data);

        void onError();
    }

    interface Presenter extends AbstractPresenter<View> {

        void  getRefundOrderList(int page, int pageSize, int status);
    }

}
