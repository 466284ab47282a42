/*
 * Backs a card-sales board: overall totals for cards sold, sale amount and split amount, plus a
 * list of per-date detail rows in the nested class. Counts are ints and money values are strings,
 * so summing rows or comparing them with the totals needs parsing first. Nothing here checks that
 * the rows add up to the totals.
 */
package com.fenmetia.onlinept.model.bean.person;

import java.util.List;

/**
 * 售卡看板
 */

public class SellBoardData {

    private int totalMealNum;//销卡总数
    private String saleTotalAmount;//销卡总金额
    private String splitTotalAmount;//分成总金额
    /**
     * Null until set; the list is stored and returned by reference, not copied.
     */
    private List<SaleTotalLogDetailDTOS> saleTotalLogDetailDTOS;

    public int getTotalMealNum() {
        return totalMealNum;
    }

    public void setTotalMealNum(int totalMealNum) {
        this.totalMealNum = totalMealNum;
    }

    public String getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(String saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public String getSplitTotalAmount() {
        return splitTotalAmount;
    }

    public void setSplitTotalAmount(String splitTotalAmount) {
        this.splitTotalAmount = splitTotalAmount;
    }

    public List<SaleTotalLogDetailDTOS> getSaleTotalLogDetailDTOS() {
        return saleTotalLogDetailDTOS;
    }

    public void setSaleTotalLogDetailDTOS(List<SaleTotalLogDetailDTOS> saleTotalLogDetailDTOS) {
        this.saleTotalLogDetailDTOS = saleTotalLogDetailDTOS;
    }

    /**
     * One detail row. totalDate is a count of milliseconds, so display code has to turn it into a
     * calendar date in some time zone; for example, 86400000 is exactly one day after the epoch.
     */
    public static class SaleTotalLogDetailDTOS{

        private long totalDate;//日期，毫秒值
        private String userId;
        private int saleMealNum;//销卡数
        private String saleAmount;//销卡总金额
        private String saleSplitAmount;//分成总金额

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

        public int getSaleMealNum() {
            return saleMealNum;
        }

        public void setSaleMealNum(int saleMealNum) {
            this.saleMealNum = saleMealNum;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getSaleSplitAmount() {
            return saleSplitAmount;
        }

        public void setSaleSplitAmount(String saleSplitAmount) {
            this.saleSplitAmount = saleSplitAmount;
        }
    }

}
