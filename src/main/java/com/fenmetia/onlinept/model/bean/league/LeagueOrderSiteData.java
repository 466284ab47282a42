/*
 * Carries the id, number and amount of a site order as a getter/setter bean. It has the same three
 * fields as LeagueOrderData but no pay flag to branch on.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 共享场地发布课程后生成的场地订单（去支付）。
 */
public class LeagueOrderSiteData {

    private String orderId;
    private String orderNo;
    /**
     * The amount is a String, passed through untouched. Unset fields stay null.
     */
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
