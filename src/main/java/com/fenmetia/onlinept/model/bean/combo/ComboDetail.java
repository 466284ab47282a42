/*
 * Flat mutable record of one item's id, name, cover image, note and amount. All five are strings
 * that stay null until set, so this class does no numeric check or formatting of the amount.
 */
package com.fenmetia.onlinept.model.bean.combo;

/**
 * 套餐详情（也用于下单页）。
 */
public class ComboDetail {

    private String mealId;
    private String mealName;
    private String coverImg;
    private String mealNote;
    /**
     * Same String form as the amount in ComboBean.ListBean, so the two can be shown the same way.
     */
    private String amount;

    public String getMealId() {
        return mealId;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getMealNote() {
        return mealNote;
    }

    public void setMealNote(String mealNote) {
        this.mealNote = mealNote;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
