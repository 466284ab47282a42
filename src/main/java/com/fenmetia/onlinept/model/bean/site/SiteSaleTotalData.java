/*
 * Holds a site's overall sale amount together with a list of sale log entries, as plain fields
 * with getters and setters and no computation. Nothing here checks that totalSaleAmount agrees
 * with the entries' saleAmount values.
 */
package com.fenmetia.onlinept.model.bean.site;

import java.util.List;

public class SiteSaleTotalData {

    /**
     * Kept as a String, so any arithmetic on it requires the caller to parse it first.
     */
    private String totalSaleAmount;
    /**
     * Stays null until the setter runs, and the getter returns the same list reference that was
     * stored.
     */
    private List<SiteSaleTotalLogsBean> siteSaleTotalLogs;

    public String getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setTotalSaleAmount(String totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public List<SiteSaleTotalLogsBean> getSiteSaleTotalLogs() {
        return siteSaleTotalLogs;
    }

    public void setSiteSaleTotalLogs(List<SiteSaleTotalLogsBean> siteSaleTotalLogs) {
        this.siteSaleTotalLogs = siteSaleTotalLogs;
    }

    public static class SiteSaleTotalLogsBean {
        private String saleTotalId;
        private String siteId;
        private String userId;
        /**
         * A raw long with no range check; it defaults to 0 when never set.
         */
        private long totalDate;
        /**
         * A primitive int that defaults to 0, so an entry that was never filled reads as zero
         * orders.
         */
        private int orderSize;
        private String saleAmount;
        /**
         * A boxed Double while saleAmount is a String, so the two amounts need different handling.
         * This one can also be null, and unboxing it then throws NullPointerException.
         */
        private Double saleSplitAmount;
        private long createTime;


        public String getSaleTotalId() {
            return saleTotalId;
        }

        public void setSaleTotalId(String saleTotalId) {
            this.saleTotalId = saleTotalId;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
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

        public int getOrderSize() {
            return orderSize;
        }

        public void setOrderSize(int orderSize) {
            this.orderSize = orderSize;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public Double getSaleSplitAmount() {
            return saleSplitAmount;
        }

        public void setSaleSplitAmount(Double saleSplitAmount) {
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
