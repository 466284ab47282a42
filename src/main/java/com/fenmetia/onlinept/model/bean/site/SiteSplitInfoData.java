/*
 * Describes how a site's revenue is split. newSiteInfo gives the site's city, area, landmark and
 * address, and siteSplitVOS lists each split period with its dates, its ratio and whether it is
 * the one in force. Only the period beans are Parcelable, so the period list can travel between
 * screens without the address part.
 */
package com.fenmetia.onlinept.model.bean.site;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 场地分成信息：场地地址和各时期的分成比例
 */
public class SiteSplitInfoData {

    private NewSiteInfoBean newSiteInfo;
    private List<SiteSplitVOSBean> siteSplitVOS;

    public NewSiteInfoBean getNewSiteInfo() {
        return newSiteInfo;
    }

    public List<SiteSplitVOSBean> getSiteSplitVOS() {
        return siteSplitVOS;
    }

    public static class NewSiteInfoBean {

        private String city;
        private String area;
        private String landmark;
        private String siteAddressDetail;

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }
    }

    /**
     * One split period; the history screen gets the list as Parcels.
     */
    public static class SiteSplitVOSBean implements Parcelable {

        private long startDate;
        private long endDate;
        private String splitScale;//分成比例，如 "10%"
        /**
         * 0 is the rate in force now.
         */
        private int isFail;

        /**
         * Start and end come back as raw longs; formatting for display is left to the caller.
         */
        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getSplitScale() {
            return splitScale;
        }

        /**
         * Returns the raw code; callers compare it with 0 to pick out the current rate.
         */
        public int getIsFail() {
            return isFail;
        }

        /**
         * Needed because the Parcel constructor below removes Java's implicit no-argument
         * constructor.
         */
        public SiteSplitVOSBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is long, long, string, int; the Parcel constructor must read in the
            // same order, or values shift into the wrong fields.
            dest.writeLong(this.startDate);
            dest.writeLong(this.endDate);
            dest.writeString(this.splitScale);
            dest.writeInt(this.isFail);
        }

        /**
         * Reads in exactly the order writeToParcel writes.
         */
        protected SiteSplitVOSBean(Parcel in) {
            this.startDate = in.readLong();
            this.endDate = in.readLong();
            this.splitScale = in.readString();
            this.isFail = in.readInt();
        }

        public static final Creator<SiteSplitVOSBean> CREATOR = new Creator<SiteSplitVOSBean>() {
            @Override
            public SiteSplitVOSBean createFromParcel(Parcel source) {
                return new SiteSplitVOSBean(source);
            }

            @Override
            public SiteSplitVOSBean[] newArray(int size) {
                return new SiteSplitVOSBean[size];
            }
        };
    }
}
