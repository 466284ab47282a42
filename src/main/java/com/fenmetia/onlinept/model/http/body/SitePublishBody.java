/*
 * Setter-only request body for publishing a site: capacity, room, date range, release type, uses
 * and chosen time slots.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

/**
 * 发布场地：日期为 yyyy-MM-dd，siteUse 为选中的用途以 ":" 连接，partIds 为时段 id。
 */
public class SitePublishBody {

    private String siteId;
    private int capacity;
    private String schoolroom;
    /**
     * Start and end dates are plain strings, so their order is not checked here.
     */
    private String releaseStartDate;
    private String releaseEndDate;
    private int releaseType;
    /**
     * siteUse joins the chosen uses with ":", so uses a, b and c become "a:b:c", and a single use
     * has no colon.
     */
    private String siteUse;
    private List<String> partIds;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setSchoolroom(String schoolroom) {
        this.schoolroom = schoolroom;
    }

    public void setReleaseStartDate(String releaseStartDate) {
        this.releaseStartDate = releaseStartDate;
    }

    public void setReleaseEndDate(String releaseEndDate) {
        this.releaseEndDate = releaseEndDate;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public void setSiteUse(String siteUse) {
        this.siteUse = siteUse;
    }

    public void setPartIds(List<String> partIds) {
        this.partIds = partIds;
    }
}
