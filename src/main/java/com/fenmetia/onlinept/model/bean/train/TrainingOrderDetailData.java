package com.fenmetia.onlinept.model.bean.train;

import java.util.List;

/**
 * 训练营订单详情。orderStatus: 0 待付款, 1 进行中, 2 已完成, 3 已退订, 4 已失效, as for the other
 * orders; the amount is yuan, as totalAmount in TrainingOrderData; orderTime is epoch milliseconds.
 */
public class TrainingOrderDetailData {

    private String orderId;
    private String orderNo;
    private int orderStatus;
    private long orderTime;
    private double realTotalAmount;//实付金额
    private String leagueName;//训练营名称
    /**
     * This may be null or empty, since nothing here sets a default.
     */
    private List<String> imgs;
    /**
     * couponName is meaningful only when this is true.
     */
    private boolean coupon;//用了卡券抵扣
    private String couponName;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public double getRealTotalAmount() {
        return realTotalAmount;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public String getCouponName() {
        return couponName;
    }
}
