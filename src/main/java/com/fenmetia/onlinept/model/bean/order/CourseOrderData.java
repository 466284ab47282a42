/*
 * Holds one page of order rows. The single ListBean type carries course, meal ("3") and camp ("4")
 * orders, and it is also used for refund rows, so many fields apply only to some rows. Only
 * orderId, orderNo and realTotalAmount have setters. Those three are therefore the only fields
 * that can be rewritten after reading, which lets a refund row be shown through the same getters
 * as an ordinary order.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * 课程订单列表（也用于退款订单列表），分页
 */
public class CourseOrderData {

    private boolean firstPage;
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this page.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row. Which fields are filled depends on orderType and on whether the page is a refund
     * list.
     */
    public static class ListBean {

        private String orderId;
        private String orderNo;
        /**
         * "3" 圈子报名订单, "4" 训练营订单, others are course orders.
         */
        private String orderType;
        /**
         * 0 待付款, 1 进行中, 2 已完成, 3 已退订, 4 已失效
         */
        private int orderStatus;
        private long orderTime;
        private String realTotalAmount;//实付金额
        private String mealTotalAmount;//套餐金额，用了优惠时显示
        /**
         * Read through isCoupon. It defaults to false when absent.
         */
        private boolean coupon;
        /**
         * Null when the order carries no split.
         */
        private Double commissionFee;
        private int isAppraise;//0 未评价
        /**
         * For training orders the list shows this number as the camp's series.
         */
        private int isRefund;
        /**
         * Identifies the league this row was bought for. It is null until set.
         */
        private String tmlLeagueId;
        private String leagueName;
        private String leagueType;//卡课类型
        /**
         * leagueStartDate and leagueEndDate are long timestamps bounding the league period. Both
         * default to 0 when absent.
         */
        private long leagueStartDate;
        private long leagueEndDate;
        private String shopName;//机构名
        private String landmark;
        private String siteAddressDetail;
        /**
         * Defaults to 0 when absent.
         */
        private int quantity;
        private List<String> imgs;
        /**
         * Refund rows only: the list copies these into orderId, orderNo and realTotalAmount.
         */
        private String refundOrderId;
        /**
         * refundTradeNo, refundTime, refundAmount and realRefundAmount are filled on refund rows.
         */
        private String refundTradeNo;
        private long refundTime;
        private String refundAmount;
        private String realRefundAmount;

        public String getOrderId() {
            return orderId;
        }

        /**
         * Overwrites the value that was read, so the row no longer keeps its original orderId
         * afterwards.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Overwrites the value that was read, so the original orderNo is lost.
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderType() {
            return orderType;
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

        /**
         * Overwrites the value that was read. The original paid amount is not kept elsewhere on
         * the row.
         */
        public void setRealTotalAmount(String realTotalAmount) {
            this.realTotalAmount = realTotalAmount;
        }

        public String getMealTotalAmount() {
            return mealTotalAmount;
        }

        public boolean isCoupon() {
            return coupon;
        }

        public Double getCommissionFee() {
            return commissionFee;
        }

        public int getIsAppraise() {
            return isAppraise;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public String getTmlLeagueId() {
            return tmlLeagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getLeagueType() {
            return leagueType;
        }

        public long getLeagueStartDate() {
            return leagueStartDate;
        }

        public long getLeagueEndDate() {
            return leagueEndDate;
        }

        public String getShopName() {
            return shopName;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public int getQuantity() {
            return quantity;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getRefundTradeNo() {
            return refundTradeNo;
        }

        public long getRefundTime() {
            return refundTime;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRealRefundAmount() {
            return realRefundAmount;
        }
    }
}
