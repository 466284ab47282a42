/*
 * Holds the server's answer to a site-slot confirmation: the released site (id and landmark) in a
 * nested bean, plus the day and the chosen slots. It mirrors the DateVOSBean shape in
 * LeagueSiteDetailData by pairing a millisecond date with a list of slot strings.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 确认所选场地时段的结果。siteDate 为毫秒，times 为所选时段。
 */
public class LeagueSiteConfirmData {

    /**
     * This is null if the reply omits it, so read siteReleaseId only after a null check.
     */
    private ReleaseSiteAndDetailVOBean releaseSiteAndDetailVO;
    private long siteDate;
    /**
     * The slot strings are kept as the server sends them and are not parsed into times here.
     */
    private List<String> times;

    public ReleaseSiteAndDetailVOBean getReleaseSiteAndDetailVO() {
        return releaseSiteAndDetailVO;
    }

    public void setReleaseSiteAndDetailVO(ReleaseSiteAndDetailVOBean releaseSiteAndDetailVO) {
        this.releaseSiteAndDetailVO = releaseSiteAndDetailVO;
    }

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

    /**
     * 场地发布信息。
     */
    public static class ReleaseSiteAndDetailVOBean {

        private String siteReleaseId;
        private String landmark;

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
    }
}
