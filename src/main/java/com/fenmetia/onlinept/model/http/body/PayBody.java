/*
 * Request body with the order number and order type, fixed at construction.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 支付一笔订单（余额、支付宝、微信共用）。
 */
public class PayBody {

    String orderNo;
    String orderType;

    public PayBody(String orderNo, String orderType) {
        this.orderNo = orderNo;
        this.orderType = orderType;
    }
}
