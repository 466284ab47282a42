/*
 * Holds one published course as its owner sees it: name, type, coach, location, start and end
 * dates as longs, two int status codes with a review message, and a list of nested LeagueTimesBean
 * slots. Each slot has a long date, start and end time strings, an int count and a double amount.
 * The class only stores the status codes. What each combination means is decided by the code that
 * reads them.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 已发布课程详情。leagueStatus：0 已上架，1 已下架，2 待支付，3 其他，4 审核
 * （reviewStatus 0 审核中，1 未通过）。
 */
public class LeagueHistoryDetailData {

    private String leagueName;
    private String leagueType;
    private String coach;
    private String landmark;
    private String siteAddressDetail;
    /**
     * Long timestamp; together with leagueEndDate it gives the span of the course.
     */
    private long leagueStartDate;
    private long leagueEndDate;//0 表示只有一天
    /**
     * Reads 0 when absent, and 0 is also a real status value, so a missing field looks the same as
     * that state.
     */
    private int leagueStatus;
    private int reviewStatus;
    /**
     * Null until set; nothing here ties it to reviewStatus.
     */
    private String reviewMsg;
    private List<LeagueTimesBean> leagueTimes;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueType() {
        return leagueType;
    }

    public void setLeagueType(String leagueType) {
        this.leagueType = leagueType;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getSiteAddressDetail() {
        return siteAddressDetail;
    }

    public void setSiteAddressDetail(String siteAddressDetail) {
        this.siteAddressDetail = siteAddressDetail;
    }

    public long getLeagueStartDate() {
        return leagueStartDate;
    }

    public void setLeagueStartDate(long leagueStartDate) {
        this.leagueStartDate = leagueStartDate;
    }

    public long getLeagueEndDate() {
        return leagueEndDate;
    }

    public void setLeagueEndDate(long leagueEndDate) {
        this.leagueEndDate = leagueEndDate;
    }

    public int getLeagueStatus() {
        return leagueStatus;
    }

    public void setLeagueStatus(int leagueStatus) {
        this.leagueStatus = leagueStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewMsg() {
        return reviewMsg;
    }

    public void setReviewMsg(String reviewMsg) {
        this.reviewMsg = reviewMsg;
    }

    public List<LeagueTimesBean> getLeagueTimes() {
        return leagueTimes;
    }

    public void setLeagueTimes(List<LeagueTimesBean> leagueTimes) {
        this.leagueTimes = leagueTimes;
    }

    /**
     * 一个时段。
     */
    public static class LeagueTimesBean {

        private long leagueDate;
        /**
         * Start and end are two separate strings, not a range, so a slot's length has to be worked
         * out by parsing both.
         */
        private String leagueStartTime;
        private String leagueEndTime;
        /**
         * A single count; unlike DateVOSBean, this slot has no remaining-seat field.
         */
        private int number;
        /**
         * A double price, with the usual binary rounding when several are added.
         */
        private double amount;

        public long getLeagueDate() {
            return leagueDate;
        }

        public void setLeagueDate(long leagueDate) {
            this.leagueDate = leagueDate;
        }

        public String getLeagueStartTime() {
            return leagueStartTime;
        }

        public void setLeagueStartTime(String leagueStartTime) {
            this.leagueStartTime = leagueStartTime;
        }

        public String getLeagueEndTime() {
            return leagueEndTime;
        }

        public void setLeagueEndTime(String leagueEndTime) {
            this.leagueEndTime = leagueEndTime;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
