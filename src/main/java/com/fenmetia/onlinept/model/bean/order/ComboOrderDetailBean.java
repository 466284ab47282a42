/*
 * Holds the detail of one meal order: ids, status code, order time, paid amount and coupon use,
 * plus a nested MealOrderGoodsBean with the meal name and invitation code. Every field has a
 * getter only, so nothing here changes after the data is read.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * 套餐（圈子报名）订单详情
 */
public class ComboOrderDetailBean {

    private String orderId;
    private String orderNo;
    /**
     * 0 待付款, 1 进行中, 2 已完成, 3 已退订, 4 已失效
     */
    private int orderStatus;
    private long orderTime;
    /**
     * Kept as a String, so the amount is shown exactly as sent and no floating-point rounding is
     * applied.
     */
    private String realTotalAmount;//实付金额
    private boolean coupon;//是否用了优惠
    private String couponName;
    private List<String> imgs;
    /**
     * Null until set. The meal name and invitation code are reached only through it, so check it
     * before reading them.
     */
    private MealOrderGoodsBean mealOrderGoods;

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

    public String getRealTotalAmount() {
        return realTotalAmount;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public String getCouponName() {
        return couponName;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public MealOrderGoodsBean getMealOrderGoods() {
        return mealOrderGoods;
    }

    /**
     * The meal bought, with the invitation code used, if any.
     */
    public static class MealOrderGoodsBean {

        private String mealName;
        private String invitationCode;

        public String getMealName() {
            return mealName;
        }

        public String getInvitationCode() {
            return invitationCode;
        }
    }
}
