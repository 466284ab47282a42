/*
 * Carries one review status int that is meant to hold one of the three status constants below,
 * though the constructor and the setter accept any int without a check.
 */
package com.fenmetia.onlinept.event;

/**
 * Desc : 历史联赛审核状态更新事件
 */
public class LeagueHistoryCheckEvent {
    private int reviewStatus;

    public static final int STATUS_CHECKING = 0;
    public static final int STATUS_REFUSED = 1;
    public static final int STATUS_WITHDRAW = 2;

    public LeagueHistoryCheckEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
