/*
 * Request body for an organization publishing a league, built through setters. Top-level fields
 * pick the league template, coach, venue mode and scheduling mode; SiteInfoVO holds the venue and
 * each ReleaseLeagueTimeParam one time slot. Which SiteInfoVO fields matter, and whether weekId
 * matters, depend on siteType and releaseDateType, and nothing here checks that they agree.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

/**
 * 机构发布联赛。siteType 1 为自选地点（siteInfoVO 带地址），2 为共享场地（siteInfoVO 带 siteId）；
 * releaseDateType 0 为按周（每行带 weekId），1 为按天；日期为毫秒时间戳，时间为 HH:mm。
 */
public class LeagueOrgPublishBody {

    private String tmlLeagueId;
    private String coachId;
    /**
     * siteType and releaseDateType are 0 when unset; 0 is a valid releaseDateType (weekly) but is
     * neither of the two siteType values.
     */
    private int siteType;
    private int releaseDateType;
    /**
     * Start and end dates are epoch milliseconds; nothing here keeps the end after the start.
     */
    private long leagueStartDate;
    private long leagueEndDate;
    private SiteInfoVO siteInfoVO;
    private List<ReleaseLeagueTimeParam> releaseLeagueTimeParams;

    public void setTmlLeagueId(String tmlLeagueId) {
        this.tmlLeagueId = tmlLeagueId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public void setReleaseDateType(int releaseDateType) {
        this.releaseDateType = releaseDateType;
    }

    public void setLeagueStartDate(long leagueStartDate) {
        this.leagueStartDate = leagueStartDate;
    }

    public void setLeagueEndDate(long leagueEndDate) {
        this.leagueEndDate = leagueEndDate;
    }

    public void setSiteInfoVO(SiteInfoVO siteInfoVO) {
        this.siteInfoVO = siteInfoVO;
    }

    public void setReleaseLeagueTimeParams(List<ReleaseLeagueTimeParam> releaseLeagueTimeParams) {
        this.releaseLeagueTimeParams = releaseLeagueTimeParams;
    }

    /**
     * Venue block: fill siteId for a shared site, or the four address fields for a self-chosen
     * place; fields not set stay null.
     */
    public static class SiteInfoVO {
        private String siteId;
        private String city;
        private String area;
        private String landmark;
        private String siteAddressDetail;

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public void setSiteAddressDetail(String siteAddressDetail) {
            this.siteAddressDetail = siteAddressDetail;
        }
    }

    /**
     * 一行时段：周几（1-7）、开始/结束时间、人数、费用。
     */
    public static class ReleaseLeagueTimeParam {
        /**
         * weekId matters only for weekly rows, so a daily row can leave it at 0, outside 1-7.
         */
        private int weekId;
        /**
         * startTime and endTime are HH:mm text such as 09:00 and 10:30; they are not parsed or
         * compared here.
         */
        private String startTime;
        private String endTime;
        private int number;
        private double amount;

        /**
         * Unlike the outer class, rows expose getters, so code holding the list can read slots
         * back.
         */
        public int getWeekId() {
            return weekId;
        }

        public void setWeekId(int weekId) {
            this.weekId = weekId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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
