/*
 * Holds one page of site refund rows. Each row has refund ids, the refund time, the booked site's
 * date and room details, and two amounts as Strings. The paging fields match SiteOrderData,
 * including the isIsFirstPage getter.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * 场地退款订单列表，分页
 */
public class SiteOrderRefundData {

    private boolean isFirstPage;
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String refundOrderId;
        private String refundTradeNo;//退款单号
        /**
         * A long timestamp, as is siteDate. Both default to 0 when absent.
         */
        private long refundTime;
        private long siteDate;//场地日期
        private String landmark;
        private String schoolroom;//教室
        private String siteUse;//场地用途
        private String capacity;//容纳人数
        private String refundAmount;//订单退款总额
        private String realRefundAmount;//实退金额

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getRefundTradeNo() {
            return refundTradeNo;
        }

        public long getRefundTime() {
            return refundTime;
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

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRealRefundAmount() {
            return realRefundAmount;
        }
    }
}
