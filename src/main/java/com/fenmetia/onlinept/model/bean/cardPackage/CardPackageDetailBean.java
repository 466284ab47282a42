/*
 * Detail of one card from the card package: the list entry's fields plus a note, all plain values
 * with no checks.
 */
package com.fenmetia.onlinept.model.bean.cardPackage;

/**
 * 卡包中一张卡的详情。
 */
public class CardPackageDetailBean {

    /**
     * Same field as the list entry's subscribeId.
     */
    private String subscribeId;
    private String mealName;
    private String coverImg;
    /**
     * The note exists only in the detail, not in CardPackageBean.ListBean.
     */
    private String mealNote;
    /**
     * Dates are longs, as in the list entry; both read 0 when never set.
     */
    private long mealStartDate;
    private long mealEndDate;

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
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

    public long getMealStartDate() {
        return mealStartDate;
    }

    public void setMealStartDate(long mealStartDate) {
        this.mealStartDate = mealStartDate;
    }

    public long getMealEndDate() {
        return mealEndDate;
    }

    public void setMealEndDate(long mealEndDate) {
        this.mealEndDate = mealEndDate;
    }
}
