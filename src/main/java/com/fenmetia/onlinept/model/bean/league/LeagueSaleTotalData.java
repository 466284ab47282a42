/*
 * Holds sales totals: an overall amount as text and a list of sale log entries. Each entry carries
 * ids, a date, an order count, a sale amount, a split amount and a creation time. Both classes
 * only store values through getters and setters with no checks, and the list setter keeps the
 * caller's list reference instead of copying it.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

public class LeagueSaleTotalData {

    /**
     * The total is a String that this class never computes or checks against the logs; summing the
     * log amounts to compare would require parsing.
     */
    private String totalSaleAmount;
    private List<OrganizationSaleTotalLogsBean> organizationSaleTotalLogs;

    public String getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setTotalSaleAmount(String totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public List<OrganizationSaleTotalLogsBean> getOrganizationSaleTotalLogs() {
        return organizationSaleTotalLogs;
    }

    public void setOrganizationSaleTotalLogs(List<OrganizationSaleTotalLogsBean> organizationSaleTotalLogs) {
        this.organizationSaleTotalLogs = organizationSaleTotalLogs;
    }

    public static class OrganizationSaleTotalLogsBean {

        private String saleTotalId;
        private String userId;
        private long totalDate;
        /**
         * orderSize and saleAmount are Strings while saleSplitAmount is a double, so mixing them
         * requires conversion, and a double can't store every decimal exactly.
         */
        private String orderSize;
        private String saleAmount;
        private double saleSplitAmount;
        private long createTime;

        public String getSaleTotalId() {
            return saleTotalId;
        }

        public void setSaleTotalId(String saleTotalId) {
            this.saleTotalId = saleTotalId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getTotalDate() {
            return totalDate;
        }

        public void setTotalDate(long totalDate) {
            this.totalDate = totalDate;
        }

        public String getOrderSize() {
            return orderSize;
        }

        public void setOrderSize(String orderSize) {
            this.orderSize = orderSize;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public double getSaleSplitAmount() {
            return saleSplitAmount;
        }

        public void setSaleSplitAmount(double saleSplitAmount) {
            this.saleSplitAmount = saleSplitAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
