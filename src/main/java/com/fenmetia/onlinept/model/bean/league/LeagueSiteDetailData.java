/*
 * Describes one released site with its photos and, for each day, the slots that can be chosen.
 * Each DateVOSBean pairs one day with that day's slot strings. Choosing a slot therefore means
 * picking one bean and then one or more of its times.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 一个已发布场地及其可选日期和时段（选时段后以 LeagueSiteConfirmBody 确认）。
 */
public class LeagueSiteDetailData {

    /**
     * This is the same id, under the same name, that
     * LeagueSiteConfirmData.ReleaseSiteAndDetailVOBean carries.
     */
    private String siteReleaseId;
    private String landmark;
    private String siteAddressDetail;
    private List<String> siteRealUrls;
    /**
     * There is one entry per day, in whatever order the server sends. Null or empty means no day
     * is offered.
     */
    private List<DateVOSBean> dateVOS;

    public String getSiteReleaseId() {
        return siteReleaseId;
    }

    public void setSiteReleaseId(String siteReleaseId) {
        this.siteReleaseId = siteReleaseId;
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

    public List<String> getSiteRealUrls() {
        return siteRealUrls;
    }

    public void setSiteRealUrls(List<String> siteRealUrls) {
        this.siteRealUrls = siteRealUrls;
    }

    public List<DateVOSBean> getDateVOS() {
        return dateVOS;
    }

    public void setDateVOS(List<DateVOSBean> dateVOS) {
        this.dateVOS = dateVOS;
    }

    /**
     * 某一天（毫秒）的可选时段。
     */
    public static class DateVOSBean {

        /**
         * This is a long so that millisecond values beyond the int range fit. It reads as 0 if
         * missing.
         */
        private long siteDate;
        private List<String> times;

        public long getSiteDate() {
            return siteDate;
        }

        public void setSiteDate(long siteDate) {
            this.siteDate = siteDate;
        }

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }
    }
}
