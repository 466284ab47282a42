/*
 * Declares one Presenter request that fetches a site order by its String id, and one View callback
 * that receives SiteOrderDetailData, the type that SiteOrderContract's onOrderDetail also takes.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;

/**
 * 场地订单详情接口
 */
public interface SiteOrderDetailContract {

    interface View extends AbstractView {
        void getSuccess(SiteOrderDetailData data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrderDetail(String orderId);
    }

}
