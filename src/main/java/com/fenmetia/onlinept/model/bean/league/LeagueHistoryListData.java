/*
 * Holds one page of the owner's published courses: a hasNextPage flag and a list of nested
 * ListBean entries. Each entry repeats the status fields of LeagueHistoryDetailData (leagueStatus,
 * reviewStatus, reviewMsg) and adds ids, location, dates, images and a siteOrderNo string. The
 * class runs no checks. A reader decides from the status fields which actions to offer, for
 * example using siteOrderNo for a pending payment.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 我发布的课程列表（分页）。
 */
public class LeagueHistoryListData {

    /**
     * False when missing, so an absent field stops paging instead of asking for more pages.
     */
    private boolean hasNextPage;
    /**
     * Null until set; check it before looping.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一门已发布课程；状态取值同 LeagueHistoryDetailData。
     */
    public static class ListBean {

        private String leagueId;
        /**
         * A second id kept beside leagueId; nothing here derives one from the other.
         */
        private String tmlLeagueId;
        private String leagueName;
        private String leagueType;
        /**
         * Reads 0 when absent, and 0 is also a valid status value.
         */
        private int leagueStatus;
        private int reviewStatus;
        private String reviewMsg;
        private String siteOrderNo;//待支付的场地订单号
        private String city;
        private String landmark;
        private String siteAddressDetail;
        private long leagueStartDate;
        /**
         * A long here, while LeagueListData.ListBean keeps its end date as a String, so code
         * shared by both lists must convert one of them.
         */
        private long leagueEndDate;
        private List<String> imgs;//图片地址

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getTmlLeagueId() {
            return tmlLeagueId;
        }

        public void setTmlLeagueId(String tmlLeagueId) {
            this.tmlLeagueId = tmlLeagueId;
        }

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

        public String getSiteOrderNo() {
            return siteOrderNo;
        }

        public void setSiteOrderNo(String siteOrderNo) {
            this.siteOrderNo = siteOrderNo;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
