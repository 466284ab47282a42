/*
 * One page of the account's income and expense records, with flags for whether it is the first
 * page and whether another page follows.
 */
package com.fenmetia.onlinept.model.bean.account;

import java.util.List;

/**
 * 收支明细（分页）。
 */
public class InoutData {

    /**
     * Both paging flags read false when never set, so such a page looks neither first nor followed
     * by more.
     */
    private boolean firstPage;
    private boolean hasNextPage;
    /**
     * Null when never set, rather than an empty list.
     */
    private List<InoutBean> list;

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

    public List<InoutBean> getList() {
        return list;
    }

    public void setList(List<InoutBean> list) {
        this.list = list;
    }

    /**
     * 一条收支记录。
     */
    public static class InoutBean {

        /**
         * Each record is a flat set of fields with no checks; InoutDetailItemData holds the same
         * seven fields for the detail page.
         */
        private String title;
        private int business;//业务类型，3 提现
        private String businessId;
        private long businessTime;//毫秒
        private int amountType;//0 收入，其他 支出
        /**
         * Amount and balance are kept as text and never parsed here; whether a record is income or
         * expense comes from amountType.
         */
        private String amount;
        private String balance;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBusiness() {
            return business;
        }

        public void setBusiness(int business) {
            this.business = business;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public long getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(long businessTime) {
            this.businessTime = businessTime;
        }

        public int getAmountType() {
            return amountType;
        }

        public void setAmountType(int amountType) {
            this.amountType = amountType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
