/*
 * Holds one page of bookable shared sites: a next-page flag and a list of nested beans that
 * describe each room. Unlike LeagueOrgSiteListData, it has no firstPage flag. Its items are keyed
 * by siteReleaseId and implement neither Serializable nor Parcelable, so they cannot go into an
 * Intent extra as they are.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 可预订的共享场地（分页）。
 */
public class LeagueSiteListData {

    /**
     * This defaults to false when the reply omits it, which reads as there being no further page.
     */
    private boolean hasNextPage;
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
     * 一个场地。
     */
    public static class ListBean {

        /**
         * This is the release id, with the same name LeagueSiteDetailData uses, not the siteId of
         * LeagueOrgSiteListBean.
         */
        private String siteReleaseId;
        private String city;
        private String area;
        private String landmark;
        private String schoolroom;//教室
        private String siteUse;//用途
        /**
         * This is an int, so a missing capacity reads as 0 rather than as unknown.
         */
        private int capacity;//容纳人数
        /**
         * These are photo addresses. The list is null when absent, so check it before showing the
         * first one.
         */
        private List<String> siteRealUrls;

        public String getSiteReleaseId() {
            return siteReleaseId;
        }

        public void setSiteReleaseId(String siteReleaseId) {
            this.siteReleaseId = siteReleaseId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getSchoolroom() {
            return schoolroom;
        }

        public void setSchoolroom(String schoolroom) {
            this.schoolroom = schoolroom;
        }

        public String getSiteUse() {
            return siteUse;
        }

        public void setSiteUse(String siteUse) {
            this.siteUse = siteUse;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public List<String> getSiteRealUrls() {
            return siteRealUrls;
        }

        public void setSiteRealUrls(List<String> siteRealUrls) {
            this.siteRealUrls = siteRealUrls;
        }
    }
}
