/*
 * One page of the user's sites, each with an id, landmark, address and a usage state. A picked
 * site is handed back to the caller as a Parcel, so ListBean writes and reads its four fields in
 * one matching order.
 */
package com.fenmetia.onlinept.model.bean.site;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的场地列表，分页
 */
public class SiteListData {

    private boolean hasNextPage;
    /**
     * Starts empty: the screens build their adapter on a new SiteListData's list.
     */
    private List<ListBean> list = new ArrayList<>();

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Returns the same list instance each time, so adding to it changes this object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One site; the picked one is passed back as a Parcel.
     */
    public static class ListBean implements Parcelable {

        private String siteId;
        private String landmark;
        private String siteAddressDetail;
        /**
         * 0 租借中, 1 未使用
         */
        private int siteStatus;

        public String getSiteId() {
            return siteId;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public int getSiteStatus() {
            return siteStatus;
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this one is
         * spelled out for code that creates empty instances.
         */
        public ListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.siteId);
            dest.writeString(this.landmark);
            dest.writeString(this.siteAddressDetail);
            // siteStatus goes as a plain int, so a code of 0 or 1 comes back unchanged.
            dest.writeInt(this.siteStatus);
        }

        /**
         * Reads in exactly the order writeToParcel writes.
         */
        protected ListBean(Parcel in) {
            this.siteId = in.readString();
            this.landmark = in.readString();
            this.siteAddressDetail = in.readString();
            this.siteStatus = in.readInt();
        }

        /**
         * Must remain public static final and named CREATOR, since Android locates it by that name
         * when rebuilding the bean.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
