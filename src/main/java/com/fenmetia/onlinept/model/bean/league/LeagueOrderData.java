/*
 * Holds the server's reply to placing a course order as a plain getter/setter bean. It does no
 * checks, so any field the reply leaves out stays null, or false for pay.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 课程下单结果；pay 为真时需去支付。
 */
public class LeagueOrderData {

    private String orderId;
    private String orderNo;
    /**
     * The amount is kept as a String, so it is shown or passed on exactly as the server formats
     * it. No arithmetic is done on it here.
     */
    private String totalAmount;
    private boolean pay;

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

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
