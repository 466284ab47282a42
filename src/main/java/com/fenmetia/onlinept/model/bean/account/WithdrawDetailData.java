/*
 * One page of withdrawal records, with flags for the first page and for whether another page
 * follows; both flags read false when never set.
 */
package com.fenmetia.onlinept.model.bean.account;

import java.util.List;

/**
 * 提现明细（分页）。
 */
public class WithdrawDetailData {

    private boolean firstPage;
    private boolean hasNextPage;
    /**
     * Null, not empty, when never set.
     */
    private List<WithdrawDetailBean> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<WithdrawDetailBean> getList() {
        return list;
    }

    public void setList(List<WithdrawDetailBean> list) {
        this.list = list;
    }

    /**
     * 一条提现记录。
     */
    public static class WithdrawDetailBean {

        /**
         * Kept as text, so it is passed on exactly as sent.
         */
        private String extractId;
        /**
         * Title as sent; no default is filled in, so it may be null.
         */
        private String title;
        private long applyTime;//毫秒
        /**
         * A double, unlike the text amounts in InoutData, so each caller chooses how to round it
         * for display.
         */
        private double applyAmount;

        public String getExtractId() {
            return extractId;
        }

        public void setExtractId(String extractId) {
            this.extractId = extractId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public double getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(double applyAmount) {
            this.applyAmount = applyAmount;
        }
    }
}
