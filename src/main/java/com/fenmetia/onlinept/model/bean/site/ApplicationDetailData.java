/*
 * Models the detail of a site application: location, contact, ownership and photo URLs, review
 * state and timestamps, plus two nested lists, the review log and the photo URL entries. All three
 * classes implement Android's Parcelable, so they can be passed through Intents or Bundles. In
 * each class, writeToParcel flattens the fields in a fixed order, the protected Parcel constructor
 * reads them back in that same order, and CREATOR is the factory the framework calls. The outer
 * class writes its lists with writeTypedList and rebuilds them with createTypedArrayList through
 * the nested CREATORs, which ties the outer byte layout to the nested ones.
 */
package com.fenmetia.onlinept.model.bean.site;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 申请记录详情
 */

public class ApplicationDetailData implements Parcelable {

    private String siteApplyId;
    private String userId;
    private String city;
    private String area;
    private String landmark;
    private String siteAddressDetail;
    /**
     * Coordinates are kept as strings, not numbers, so any numeric use needs a parse first.
     */
    private String coordinateX;
    private String coordinateY;
    /**
     * The only double field; it is written with writeDouble and read with readDouble, so changing
     * its type means changing both calls.
     */
    private double siteArea;
    private String siteOwnershipUrl;
    /**
     * A single string, kept separate from the siteRealUrls list below; the two are written to the
     * parcel independently.
     */
    private String siteRealUrl;
    private String siteContact;
    private String siteMobile;
    /**
     * The same review fields recur in every ReviewLogListBean entry, and nothing here keeps these
     * top-level values in step with the list.
     */
    private int reviewStatus;
    private long reviewTime;
    private long referTime;
    private String reviewBy;
    private String reviewNote;
    private long createTime;
    private long updateTime;
    private String newSiteOwnershipUrl;
    private List<ReviewLogListBean> reviewLogList;
    private List<SiteRealUrlsBean> siteRealUrls;

    public String getSiteApplyId() {
        return siteApplyId;
    }

    public void setSiteApplyId(String siteApplyId) {
        this.siteApplyId = siteApplyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getSiteAddressDetail() {
        return siteAddressDetail;
    }

    public void setSiteAddressDetail(String siteAddressDetail) {
        this.siteAddressDetail = siteAddressDetail;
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

    public double getSiteArea() {
        return siteArea;
    }

    public void setSiteArea(double siteArea) {
        this.siteArea = siteArea;
    }

    public String getSiteOwnershipUrl() {
        return siteOwnershipUrl;
    }

    public void setSiteOwnershipUrl(String siteOwnershipUrl) {
        this.siteOwnershipUrl = siteOwnershipUrl;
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

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public long getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(long reviewTime) {
        this.reviewTime = reviewTime;
    }

    public long getReferTime() {
        return referTime;
    }

    public void setReferTime(long referTime) {
        this.referTime = referTime;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public void setReviewBy(String reviewBy) {
        this.reviewBy = reviewBy;
    }

    public String getReviewNote() {
        return reviewNote;
    }

    public void setReviewNote(String reviewNote) {
        this.reviewNote = reviewNote;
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

    public String getNewSiteOwnershipUrl() {
        return newSiteOwnershipUrl;
    }

    public void setNewSiteOwnershipUrl(String newSiteOwnershipUrl) {
        this.newSiteOwnershipUrl = newSiteOwnershipUrl;
    }

    public List<ReviewLogListBean> getReviewLogList() {
        return reviewLogList;
    }

    public void setReviewLogList(List<ReviewLogListBean> reviewLogList) {
        this.reviewLogList = reviewLogList;
    }

    public List<SiteRealUrlsBean> getSiteRealUrls() {
        return siteRealUrls;
    }

    public void setSiteRealUrls(List<SiteRealUrlsBean> siteRealUrls) {
        this.siteRealUrls = siteRealUrls;
    }

    /**
     * One review log entry. It is parcelled by its own writeToParcel and constructor, both when
     * passed alone and inside the outer object through writeTypedList.
     */
    public static class ReviewLogListBean implements Parcelable {

        private String siteReviewId;
        private String siteApplyId;
        private long reviewTime;
        private String reviewNote;
        private String reviewBy;
        private long referTime;
        private int reviewStatus;
        private long createTime;

        public String getSiteReviewId() {
            return siteReviewId;
        }

        public void setSiteReviewId(String siteReviewId) {
            this.siteReviewId = siteReviewId;
        }

        public String getSiteApplyId() {
            return siteApplyId;
        }

        public void setSiteApplyId(String siteApplyId) {
            this.siteApplyId = siteApplyId;
        }

        public long getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(long reviewTime) {
            this.reviewTime = reviewTime;
        }

        public String getReviewNote() {
            return reviewNote;
        }

        public void setReviewNote(String reviewNote) {
            this.reviewNote = reviewNote;
        }

        public String getReviewBy() {
            return reviewBy;
        }

        public void setReviewBy(String reviewBy) {
            this.reviewBy = reviewBy;
        }

        public long getReferTime() {
            return referTime;
        }

        public void setReferTime(long referTime) {
            this.referTime = referTime;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns 0 because no field is a file descriptor, the only case that needs the
         * CONTENTS_FILE_DESCRIPTOR bit.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.siteReviewId);
            dest.writeString(this.siteApplyId);
            dest.writeLong(this.reviewTime);
            dest.writeString(this.reviewNote);
            dest.writeString(this.reviewBy);
            dest.writeLong(this.referTime);
            dest.writeInt(this.reviewStatus);
            dest.writeLong(this.createTime);
        }

        /**
         * No-arg constructor for building an entry with setters.
         */
        public ReviewLogListBean() {
        }

        /**
         * Mirrors writeToParcel field by field. It is protected, so outside code goes through
         * CREATOR, which the framework finds only by that exact public static final name.
         */
        protected ReviewLogListBean(Parcel in) {
            this.siteReviewId = in.readString();
            this.siteApplyId = in.readString();
            this.reviewTime = in.readLong();
            this.reviewNote = in.readString();
            this.reviewBy = in.readString();
            this.referTime = in.readLong();
            this.reviewStatus = in.readInt();
            this.createTime = in.readLong();
        }

        /**
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * array of nulls of the requested size.
         */
        public static final Creator<ReviewLogListBean> CREATOR = new Creator<ReviewLogListBean>() {
            @Override
            public ReviewLogListBean createFromParcel(Parcel source) {
                return new ReviewLogListBean(source);
            }

            @Override
            public ReviewLogListBean[] newArray(int size) {
                return new ReviewLogListBean[size];
            }
        };
    }

    /**
     * Holds two URL strings for one site photo; the code here never derives one from the other.
     */
    public static class SiteRealUrlsBean implements Parcelable {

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.completeSiteRealUrl);
            dest.writeString(this.siteRealUrl);
        }

        public SiteRealUrlsBean() {
        }

        /**
         * Reads the two strings back in write order; a null string round-trips as null.
         */
        protected SiteRealUrlsBean(Parcel in) {
            this.completeSiteRealUrl = in.readString();
            this.siteRealUrl = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each element of
         * siteRealUrls.
         */
        public static final Creator<SiteRealUrlsBean> CREATOR = new Creator<SiteRealUrlsBean>() {
            @Override
            public SiteRealUrlsBean createFromParcel(Parcel source) {
                return new SiteRealUrlsBean(source);
            }

            @Override
            public SiteRealUrlsBean[] newArray(int size) {
                return new SiteRealUrlsBean[size];
            }
        };
    }

    /**
     * Returns 0, since neither the outer fields nor the nested ones hold a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.siteApplyId);
        dest.writeString(this.userId);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.landmark);
        dest.writeString(this.siteAddressDetail);
        dest.writeString(this.coordinateX);
        dest.writeString(this.coordinateY);
        dest.writeDouble(this.siteArea);
        dest.writeString(this.siteOwnershipUrl);
        dest.writeString(this.siteRealUrl);
        dest.writeString(this.siteContact);
        dest.writeString(this.siteMobile);
        dest.writeInt(this.reviewStatus);
        dest.writeLong(this.reviewTime);
        dest.writeLong(this.referTime);
        dest.writeString(this.reviewBy);
        dest.writeString(this.reviewNote);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.newSiteOwnershipUrl);
        // The elements must be ReviewLogListBean so that the read side can rebuild them with
        // ReviewLogListBean.CREATOR; a null list is written as length -1.
        dest.writeTypedList(this.reviewLogList);
        dest.writeTypedList(this.siteRealUrls);
    }

    /**
     * No-arg constructor for building the object with setters; both lists stay null until set.
     */
    public ApplicationDetailData() {
    }

    /**
     * Reads the 23 values in writeToParcel's order, and the types must match as well, so
     * readDouble for siteArea and readInt for reviewStatus sit exactly where their writes are.
     */
    protected ApplicationDetailData(Parcel in) {
        this.siteApplyId = in.readString();
        this.userId = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.landmark = in.readString();
        this.siteAddressDetail = in.readString();
        this.coordinateX = in.readString();
        this.coordinateY = in.readString();
        this.siteArea = in.readDouble();
        this.siteOwnershipUrl = in.readString();
        this.siteRealUrl = in.readString();
        this.siteContact = in.readString();
        this.siteMobile = in.readString();
        this.reviewStatus = in.readInt();
        this.reviewTime = in.readLong();
        this.referTime = in.readLong();
        this.reviewBy = in.readString();
        this.reviewNote = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.newSiteOwnershipUrl = in.readString();
        // Reads the count that writeTypedList wrote and calls the nested CREATOR once per element,
        // giving a new ArrayList, or null when -1 was written.
        this.reviewLogList = in.createTypedArrayList(ReviewLogListBean.CREATOR);
        this.siteRealUrls = in.createTypedArrayList(SiteRealUrlsBean.CREATOR);
    }

    /**
     * The framework looks up this field by the name CREATOR when unparcelling, such as from Intent
     * extras; renaming it or making it non-public breaks that lookup.
     */
    public static final Parcelable.Creator<ApplicationDetailData> CREATOR = new Parcelable.Creator<ApplicationDetailData>() {
        @Override
        public ApplicationDetailData createFromParcel(Parcel source) {
            return new ApplicationDetailData(source);
        }

        @Override
        public ApplicationDetailData[] newArray(int size) {
            return new ApplicationDetailData[size];
        }
    };
}
