/*
 * Declares one Presenter request that looks up a combo order by its String id, and one View
 * callback that receives the ComboOrderDetailBean.
 */
package com.fenmetia.onlinept.contract.order;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.ComboOrderDetailBean;

/**
 * 套餐订单详情
 */
public interface ComboOrderDetailContract {

    interface View extends AbstractView {
        void getSuccess(ComboOrderDetailBean data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrderDetail(String orderId);
    }

}
