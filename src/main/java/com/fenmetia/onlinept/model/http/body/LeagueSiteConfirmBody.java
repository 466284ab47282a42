/*
 * Confirms a site release with its id, a release date held as a long, and the chosen time strings,
 * all filled through setters.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

public class LeagueSiteConfirmBody {

    private String siteReleaseId;
    /**
     * A primitive long, so an unset date reads as 0. The unit is not fixed by this class.
     */
    private long releaseSiteDate;
    private List<String> times;

    public String getSiteReleaseId() {
        return siteReleaseId;
    }

    public void setSiteReleaseId(String siteReleaseId) {
        this.siteReleaseId = siteReleaseId;
    }

    public long getReleaseSiteDate() {
        return releaseSiteDate;
    }

    public void setReleaseSiteDate(long releaseSiteDate) {
        this.releaseSiteDate = releaseSiteDate;
    }

    public List<String> getTimes() {
        return times;
    }

    public void setTimes(List<String> times) {
        this.times = times;
    }
}
