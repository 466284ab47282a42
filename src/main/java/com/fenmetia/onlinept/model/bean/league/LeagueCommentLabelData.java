/*
 * Holds a label name, two counters and a selection flag. The counts come from data and start at 0.
 * select is local state that a screen toggles, and nothing here keeps it in step with the counts.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 评价标签及其条数；select 仅供界面标记选中。
 */
public class LeagueCommentLabelData {

    private String labelName;
    private int count;
    /**
     * Kept apart from count; the class does not relate the two values in any way.
     */
    private int newCount;
    private boolean select;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
