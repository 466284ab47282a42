/*
 * Holds one page of site booking orders. Each ListBean row carries the order status, times, room
 * details and amounts, with getters only. Amounts are Strings except refundAmount, which is a
 * double.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * 场地订单列表，分页
 */
public class SiteOrderData {

    /**
     * Named with an "is" prefix, so its getter reads isIsFirstPage.
     */
    private boolean isFirstPage;
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String orderId;
        private String orderNo;
        /**
         * 0 待付款, 1 进行中, 2 已完成, 3 已退订
         */
        private int orderStatus;
        /**
         * Epoch milliseconds; an unpaid order counts down 30 minutes from it.
         */
        private long orderTime;
        /**
         * A long timestamp, like orderTime. An unpaid order's countdown ends at orderTime +
         * 1,800,000 (30 × 60 × 1000) milliseconds.
         */
        private long siteDate;//场地日期
        private String landmark;
        private String schoolroom;//教室
        private String siteUse;//场地用途
        /**
         * A String, not a count. Parse it before doing any arithmetic.
         */
        private String capacity;//容纳人数
        /**
         * Kept as a String, so it is displayed as sent.
         */
        private String realTotalAmount;
        /**
         * Numeric, since the list shows the refund line only when it is above 0.
         */
        private double refundAmount;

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

        public long getSiteDate() {
            return siteDate;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getSchoolroom() {
            return schoolroom;
        }

        public String getSiteUse() {
            return siteUse;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getRealTotalAmount() {
            return realTotalAmount;
        }

        /**
         * Returns 0.0 when the value was absent, which the "above 0" check treats as no refund.
         */
        public double getRefundAmount() {
            return refundAmount;
        }
    }
}
