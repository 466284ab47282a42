/*
 * Carries a site release and its site record through Android's Parcel mechanism, with Parcelable
 * implemented at all three levels. The outer writeToParcel writes its int type and then hands each
 * nested bean to Parcel.writeParcelable, and each nested bean writes its own fields one by one.
 * Reading goes through each CREATOR, which calls the matching protected Parcel constructor.
 * Because a Parcel stores values by position and not by name, each constructor must read in
 * exactly the order its writeToParcel wrote. Any field added to a bean must therefore be inserted
 * at the same position in both methods.
 */
package com.fenmetia.onlinept.model.bean.site;

import android.os.Parcel;
import android.os.Parcelable;

public class ResetPublishData implements Parcelable {

    /**
     * Written first and read first, so it must stay ahead of the two nested beans in both
     * writeToParcel and the Parcel constructor.
     */
    private int type;
    private ReleaseSiteBean releaseSite;
    private SiteInfoBean siteInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ReleaseSiteBean getReleaseSite() {
        return releaseSite;
    }

    public void setReleaseSite(ReleaseSiteBean releaseSite) {
        this.releaseSite = releaseSite;
    }

    public SiteInfoBean getSiteInfo() {
        return siteInfo;
    }

    public void setSiteInfo(SiteInfoBean siteInfo) {
        this.siteInfo = siteInfo;
    }


    /**
     * Returning 0 declares that no special objects, such as file descriptors, are in the written
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the nested object's class name before its contents so that
     * readParcelable can find that class's CREATOR. A null nested bean is written as null and
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The caller's flags are passed through unchanged, so each nested bean sees the same write
        // flags as the outer object.
        dest.writeParcelable(this.releaseSite, flags);
        dest.writeParcelable(this.siteInfo, flags);
    }

    /**
     * Used when building the object through setters: type starts at 0 and both nested beans start
     * as null.
     */
    public ResetPublishData() {
    }

    /**
     * Reads type, releaseSite and siteInfo in the same order they were written. Each nested type's
     * class loader is passed so that the class name stored in the parcel can be resolved.
     */
    protected ResetPublishData(Parcel in) {
        this.type = in.readInt();
        this.releaseSite = in.readParcelable(ReleaseSiteBean.class.getClassLoader());
        this.siteInfo = in.readParcelable(SiteInfoBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable mechanism locates this public static field by the name CREATOR.
     * newArray(size) returns an array of that length filled with nulls; for example, newArray(3)
     * gives three null slots.
     */
    public static final Parcelable.Creator<ResetPublishData> CREATOR = new Parcelable.Creator<ResetPublishData>() {
        @Override
        public ResetPublishData createFromParcel(Parcel source) {
            return new ResetPublishData(source);
        }

        @Override
        public ResetPublishData[] newArray(int size) {
            return new ResetPublishData[size];
        }
    };

    /**
     * Holds the same eleven release fields as the top level of PublishDetailData, siteReleaseId
     * through updateTime, but no detail record or lists. Nothing here converts between the two
     * types.
     */
    public static class ReleaseSiteBean implements Parcelable {

        private String siteReleaseId;
        private String siteId;
        private String userId;
        private String schoolroom;
        private String siteUse;
        private int capacity;
        private long releaseStartDate;
        private long releaseEndDate;
        private int releaseStatus;
        private long createTime;
        private long updateTime;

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The layout is five strings, an int for capacity, two longs for the dates, an int for
         * status and two longs for the timestamps. If any read in the constructor used a different
         * type or order, every later field would be read from the wrong position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString returns it as null, so unset strings
            // survive the round trip.
            dest.writeString(this.siteReleaseId);
            dest.writeString(this.siteId);
            dest.writeString(this.userId);
            dest.writeString(this.schoolroom);
            dest.writeString(this.siteUse);
            dest.writeInt(this.capacity);
            dest.writeLong(this.releaseStartDate);
            dest.writeLong(this.releaseEndDate);
            dest.writeInt(this.releaseStatus);
            dest.writeLong(this.createTime);
            dest.writeLong(this.updateTime);
        }

        public ReleaseSiteBean() {
        }

        /**
         * Must mirror writeToParcel type for type: readString five times, readInt, two readLong,
         * readInt, then two readLong.
         */
        protected ReleaseSiteBean(Parcel in) {
            this.siteReleaseId = in.readString();
            this.siteId = in.readString();
            this.userId = in.readString();
            this.schoolroom = in.readString();
            this.siteUse = in.readString();
            this.capacity = in.readInt();
            this.releaseStartDate = in.readLong();
            this.releaseEndDate = in.readLong();
            this.releaseStatus = in.readInt();
            this.createTime = in.readLong();
            this.updateTime = in.readLong();
        }

        public static final Parcelable.Creator<ReleaseSiteBean> CREATOR = new Parcelable.Creator<ReleaseSiteBean>() {
            @Override
            public ReleaseSiteBean createFromParcel(Parcel source) {
                return new ReleaseSiteBean(source);
            }

            @Override
            public ReleaseSiteBean[] newArray(int size) {
                return new ReleaseSiteBean[size];
            }
        };
    }

    /**
     * Site record carried alongside the release. Its layout runs through the address strings, then
     * numeric area and quantity, then the URL and contact strings, then status and timestamps.
     */
    public static class SiteInfoBean implements Parcelable {

        private String siteId;
        private String userId;
        private String city;
        private String area;
        private String landmark;
        private String siteAddressDetail;
        private String coordinateX;
        private String coordinateY;
        /**
         * A primitive double, unlike the boxed Double in PublishDetailData.ReleaseDetailBean, so
         * an unset area reads as 0.0 instead of null.
         */
        private double siteArea;
        private int siteQuantity;
        private String siteOwnershipUrl;
        private String siteRealUrl;
        private String siteContact;
        private String siteMobile;
        private int siteStatus;
        private long createTime;
        private long updateTime;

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

        public int getSiteQuantity() {
            return siteQuantity;
        }

        public void setSiteQuantity(int siteQuantity) {
            this.siteQuantity = siteQuantity;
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

        public int getSiteStatus() {
            return siteStatus;
        }

        public void setSiteStatus(int siteStatus) {
            this.siteStatus = siteStatus;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is eight strings (siteId through coordinateY), a double, an int, four strings
         * (siteOwnershipUrl through siteMobile), an int, and then two longs. The constructor below
         * must read them in exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.siteId);
            dest.writeString(this.userId);
            dest.writeString(this.city);
            dest.writeString(this.area);
            dest.writeString(this.landmark);
            dest.writeString(this.siteAddressDetail);
            dest.writeString(this.coordinateX);
            dest.writeString(this.coordinateY);
            dest.writeDouble(this.siteArea);
            dest.writeInt(this.siteQuantity);
            dest.writeString(this.siteOwnershipUrl);
            dest.writeString(this.siteRealUrl);
            dest.writeString(this.siteContact);
            dest.writeString(this.siteMobile);
            dest.writeInt(this.siteStatus);
            dest.writeLong(this.createTime);
            dest.writeLong(this.updateTime);
        }

        public SiteInfoBean() {
        }

        /**
         * Reads the same sequence writeToParcel wrote: eight readString, readDouble, readInt, four
         * readString, readInt and two readLong.
         */
        protected SiteInfoBean(Parcel in) {
            this.siteId = in.readString();
            this.userId = in.readString();
            this.city = in.readString();
            this.area = in.readString();
            this.landmark = in.readString();
            this.siteAddressDetail = in.readString();
            this.coordinateX = in.readString();
            this.coordinateY = in.readString();
            this.siteArea = in.readDouble();
            this.siteQuantity = in.readInt();
            this.siteOwnershipUrl = in.readString();
            this.siteRealUrl = in.readString();
            this.siteContact = in.readString();
            this.siteMobile = in.readString();
            this.siteStatus = in.readInt();
            this.createTime = in.readLong();
            this.updateTime = in.readLong();
        }

        /**
         * Looked up by name through the Parcelable mechanism, and also used by the outer
         * readParcelable call to rebuild this nested bean.
         */
        public static final Parcelable.Creator<SiteInfoBean> CREATOR = new Parcelable.Creator<SiteInfoBean>() {
            @Override
            public SiteInfoBean createFromParcel(Parcel source) {
                return new SiteInfoBean(source);
            }

            @Override
            public SiteInfoBean[] newArray(int size) {
                return new SiteInfoBean[size];
            }
        };
    }
}
