/*
 * Result of placing a camp order: the order id and number, the total amount, whether it is already
 * paid, and an optional message flagged by isMsg.
 */
package com.fenmetia.onlinept.model.bean.train;

/**
 * 训练营下单结果：pay 为 true 表示已付清（如用卡券抵扣），否则去支付
 */
public class TrainingOrderData {

    private String orderId;
    private String orderNo;
    private double totalAmount;
    private boolean pay;
    private int isMsg;//1 有提示
    private String msg;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isPay() {
        return pay;
    }

    public int getIsMsg() {
        return isMsg;
    }

    public String getMsg() {
        return msg;
    }
}
