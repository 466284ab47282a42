/*
 * Holds an order id, an order number and a total amount. The total is a double here, while
 * SubmitComboBean keeps its total as a String, so code that handles both alike must convert one of
 * them.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 已发布课程的场地订单（去支付）。
 */
public class LeagueHistoryOrderData {

    private String orderId;
    private String orderNo;
    private double totalAmount;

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

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
