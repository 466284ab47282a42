/*
 * Pairs a payment View with a Presenter bound to it through AbstractPresenter<View>. Every
 * Presenter method returns void, so payment results cannot come back as return values and must
 * reach the screen another way, such as through the View callbacks.
 */
package com.fenmetia.onlinept.contract.pay;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.order.WechatPayData;
import com.fenmetia.onlinept.model.bean.pay.PayData;
import com.fenmetia.onlinept.model.http.body.PayBody;

import java.util.List;

public interface PayContract {
    interface View extends AbstractView{
        void onAliPay(String sign);
        void onWechatPay(WechatPayData payData);
        void onBalanchPaySuccess(String orderCode);
        void onBalanchPayFail();
        void onPayType(List<PayData> list);
    }
    interface Presenter extends AbstractPresenter<View>{
        void aliPay(PayBody body);
        void wechatPay(PayBody body);
        void balanchPay(PayBody body);
        void fetchPayType();
    }
}
