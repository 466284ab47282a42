/*
 * Holds the three strings returned for a placed order: an order id, an order number and a total
 * amount. The total is kept as text, while LeagueHistoryOrderData keeps its total as a double.
 */
package com.fenmetia.onlinept.model.bean.combo;

/**
 * 套餐下单结果，交给 PayActivity.start(context, orderId, orderNo, totalAmount, type)。
 */
public class SubmitComboBean {

    private String orderId;
    private String orderNo;
    private String totalAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
