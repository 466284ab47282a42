/*
 * Holds one site release with its detail record, its list of priced parts and its list of URL
 * entries, all as plain mutable fields behind getters and setters. ReleaseDetailBean, PartListBean
 * and SiteRealUrlsBean are static nested types, so each can be built without an outer instance.
 * Nothing here validates or converts values. The nested bean and both lists are stored and
 * returned as the same references, so any two holders of them see each other's changes.
 */
package com.fenmetia.onlinept.model.bean.site;

import java.util.List;

public class PublishDetailData {

    private String siteReleaseId;
    private String siteId;
    private String userId;
    private String schoolroom;
    private String siteUse;
    /**
     * A primitive int defaults to 0 when never set, so a capacity of 0 cannot be told apart from a
     * missing value.
     */
    private int capacity;
    /**
     * Both release bounds are raw long values, and nothing here checks that the start comes before
     * the end.
     */
    private long releaseStartDate;
    private long releaseEndDate;
    /**
     * Defaults to 0 when never set; this class gives no meaning to any particular number.
     */
    private int releaseStatus;
    private long createTime;
    private long updateTime;
    /**
     * Stays null until setReleaseDetail is called, because no getter creates a default instance.
     */
    private ReleaseDetailBean releaseDetail;
    /**
     * Either list stays null until its setter runs, so callers must handle null as well as an
     * empty list.
     */
    private List<PartListBean> partList;
    private List<SiteRealUrlsBean> siteRealUrls;

    public String getSiteReleaseId() {
        return siteReleaseId;
    }

    public void setSiteReleaseId(String siteReleaseId) {
        this.siteReleaseId = siteReleaseId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public long getReleaseStartDate() {
        return releaseStartDate;
    }

    public void setReleaseStartDate(long releaseStartDate) {
        this.releaseStartDate = releaseStartDate;
    }

    public long getReleaseEndDate() {
        return releaseEndDate;
    }

    public void setReleaseEndDate(long releaseEndDate) {
        this.releaseEndDate = releaseEndDate;
    }

    public int getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * An int argument binds to this overload rather than the long one, and the value is widened on
     * assignment, so setUpdateTime(1500) stores 1500L, the same as the long overload would.
     */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public ReleaseDetailBean getReleaseDetail() {
        return releaseDetail;
    }

    public void setReleaseDetail(ReleaseDetailBean releaseDetail) {
        this.releaseDetail = releaseDetail;
    }

    public List<PartListBean> getPartList() {
        return partList;
    }

    public void setPartList(List<PartListBean> partList) {
        this.partList = partList;
    }

    public List<SiteRealUrlsBean> getSiteRealUrls() {
        return siteRealUrls;
    }

    public void setSiteRealUrls(List<SiteRealUrlsBean> siteRealUrls) {
        this.siteRealUrls = siteRealUrls;
    }

    /**
     * Detail record of a release: address, area, contact and coordinates. Its releaseId links back
     * only by value, and nothing here checks that it matches the outer siteReleaseId.
     */
    public static class ReleaseDetailBean {
        private String releaseDetailId;
        private String releaseId;
        private String siteAddressDetail;
        /**
         * A boxed Double that can be null, so code that unboxes getSiteArea() into a double throws
         * NullPointerException when no area was set.
         */
        private Double siteArea;
        private String siteRealUrl;
        private String siteContact;
        private String siteMobile;
        private long createTime;

        private String city;
        private String area;
        private String landmark;
        /**
         * Coordinates are kept as strings, so any numeric parsing is left to the caller.
         */
        private String coordinateX;
        private String coordinateY;

        public String getReleaseDetailId() {
            return releaseDetailId;
        }

        public void setReleaseDetailId(String releaseDetailId) {
            this.releaseDetailId = releaseDetailId;
        }

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseId) {
            this.releaseId = releaseId;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public void setSiteAddressDetail(String siteAddressDetail) {
            this.siteAddressDetail = siteAddressDetail;
        }

        public Double getSiteArea() {
            return siteArea;
        }

        public void setSiteArea(Double siteArea) {
            this.siteArea = siteArea;
        }

        public String getSiteRealUrl() {
            return siteRealUrl;
        }

        public void setSiteRealUrl(String siteRealUrl) {
            this.siteRealUrl = siteRealUrl;
        }

        public String getSiteContact() {
            return siteContact;
        }

        public void setSiteContact(String siteContact) {
            this.siteContact = siteContact;
        }

        public String getSiteMobile() {
            return siteMobile;
        }

        public void setSiteMobile(String siteMobile) {
            this.siteMobile = siteMobile;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Same widening overload as the outer setUpdateTime(int): an int argument such as 42 is
         * stored as 42L.
         */
        public void setCreateTime(int createTime) {
            this.createTime = createTime;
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

        public String getCoordinateX() {
            return coordinateX;
        }

        public void setCoordinateX(String coordinateX) {
            this.coordinateX = coordinateX;
        }

        public String getCoordinateY() {
            return coordinateY;
        }

        public void setCoordinateY(String coordinateY) {
            this.coordinateY = coordinateY;
        }
    }

    /**
     * One priced part of a release. partStart and partEnd are free-form strings, so no format or
     * ordering between them is enforced.
     */
    public static class PartListBean {
        private String partId;
        private String releaseId;
        private String partStart;
        private String partEnd;
        /**
         * Boxed Double, null when unset; unboxing it without a check throws NullPointerException.
         */
        private Double unitPrice;
        private long createTime;

        public String getPartId() {
            return partId;
        }

        public void setPartId(String partId) {
            this.partId = partId;
        }

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseId) {
            this.releaseId = releaseId;
        }

        public String getPartStart() {
            return partStart;
        }

        public void setPartStart(String partStart) {
            this.partStart = partStart;
        }

        public String getPartEnd() {
            return partEnd;
        }

        public void setPartEnd(String partEnd) {
            this.partEnd = partEnd;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(Double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Each entry carries two string forms of one site URL. Its siteRealUrl is separate from
     * ReleaseDetailBean.siteRealUrl, and nothing keeps the two in step.
     */
    public static class SiteRealUrlsBean {
        private String completeSiteRealUrl;
        private String siteRealUrl;

        public String getCompleteSiteRealUrl() {
            return completeSiteRealUrl;
        }

        public void setCompleteSiteRealUrl(String completeSiteRealUrl) {
            this.completeSiteRealUrl = completeSiteRealUrl;
        }

        public String getSiteRealUrl() {
            return siteRealUrl;
        }

        public void setSiteRealUrl(String siteRealUrl) {
            this.siteRealUrl = siteRealUrl;
        }
    }
}
