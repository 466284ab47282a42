/*
 * Bean holding the two split scales and, for history rows, a date range. The same class serves
 * both current and past entries.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 课程 / 套餐分成比例；历史记录另带起止日期（毫秒）。
 */
public class LeagueSplitInfoData {

    /**
     * The scales are kept as strings, as sent. Parse them before doing any arithmetic.
     */
    private String leagueSplitScale;
    private String mealSplitScale;
    /**
     * This is 0 on entries that carry no dates, because longs default to zero.
     */
    private long startDate;
    private long endDate;

    public String getLeagueSplitScale() {
        return leagueSplitScale;
    }

    public void setLeagueSplitScale(String leagueSplitScale) {
        this.leagueSplitScale = leagueSplitScale;
    }

    public String getMealSplitScale() {
        return mealSplitScale;
    }

    public void setMealSplitScale(String mealSplitScale) {
        this.mealSplitScale = mealSplitScale;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
