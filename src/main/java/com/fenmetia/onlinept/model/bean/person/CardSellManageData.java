/*
 * Groups the data for card-sale management: a sales summary, an invitation code and the split
 * settings, each summary or setting held in a nested static class. The split settings carry a type
 * code, a fixed ratio and a list of tiers, each tier giving a ratio, an ID and a range of card
 * counts. Amounts and ratios travel as strings and are never parsed here, so any arithmetic or
 * formatting is left to callers.
 */
package com.fenmetia.onlinept.model.bean.person;

import java.util.List;

/**
 * 售卡管理
 */

public class CardSellManageData {

    /**
     * Null until set, so callers reading the summary must check it before dereferencing.
     */
    private MealOrderSaleInfoVO mealOrderSaleInfoVO;
    private String invitationCode;
    private SaleSplitScaleInfoVO saleSplitScaleInfoVO;

    public SaleSplitScaleInfoVO getSaleSplitScaleInfoVO() {
        return saleSplitScaleInfoVO;
    }

    public void setSaleSplitScaleInfoVO(SaleSplitScaleInfoVO saleSplitScaleInfoVO) {
        this.saleSplitScaleInfoVO = saleSplitScaleInfoVO;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public MealOrderSaleInfoVO getMealOrderSaleInfoVO() {
        return mealOrderSaleInfoVO;
    }

    public void setMealOrderSaleInfoVO(MealOrderSaleInfoVO mealOrderSaleInfoVO) {
        this.mealOrderSaleInfoVO = mealOrderSaleInfoVO;
    }

    /**
     * Sales totals: an int count of cards sold plus sale and split amounts as strings, kept
     * exactly as given so no rounding happens in this class.
     */
    public static class MealOrderSaleInfoVO {

        private int saleMealNum;
        private String saleAmount;
        private String saleSplitAmount;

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

    /**
     * 售卡分成信息
     */

    public static class SaleSplitScaleInfoVO{

        private int splitType;//运营商分成类型
        private String splitScale;//固定分成比例
        /**
         * The list reference is stored and returned as is, without copying, so changes a caller
         * makes through it show up in this object.
         */
        private List<SplitScaleDTOS> splitScaleDTOS;

        public int getSplitType() {
            return splitType;
        }

        public void setSplitType(int splitType) {
            this.splitType = splitType;
        }

        public String getSplitScale() {
            return splitScale;
        }

        public void setSplitScale(String splitScale) {
            this.splitScale = splitScale;
        }

        public List<SplitScaleDTOS> getSplitScaleDTOS() {
            return splitScaleDTOS;
        }

        public void setSplitScaleDTOS(List<SplitScaleDTOS> splitScaleDTOS) {
            this.splitScaleDTOS = splitScaleDTOS;
        }
    }

    /**
     * One tier of the split table. The lower bound startNum is an int while the upper bound endNum
     * is a String, so checking a sale count against a tier needs endNum parsed first, and a
     * non-numeric endNum makes that parse throw.
     */
    public static class SplitScaleDTOS{

        /**
         * 分成比例
         */
        private String splitScale;
        /**
         * 运营商ID
         */
        private String bdSalesId;
        /**
         * 当前分成比例售卡区间下限
         */
        private int startNum;
        /**
         * 当前分成比例售卡区间上限
         */
        private String endNum;

        public String getSplitScale() {
            return splitScale;
        }

        public void setSplitScale(String splitScale) {
            this.splitScale = splitScale;
        }

        public String getBdSalesId() {
            return bdSalesId;
        }

        public void setBdSalesId(String bdSalesId) {
            this.bdSalesId = bdSalesId;
        }

        public int getStartNum() {
            return startNum;
        }

        public void setStartNum(int startNum) {
            this.startNum = startNum;
        }

        public String getEndNum() {
            return endNum;
        }

        public void setEndNum(String endNum) {
            this.endNum = endNum;
        }
    }
}
