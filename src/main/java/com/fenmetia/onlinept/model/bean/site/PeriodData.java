/*
 * Holds one page of bookable time slots for a site. Each slot can travel between screens inside a
 * Parcel, and its check flag rides along with the other fields, so picked slots keep their
 * selection when sent to another screen. Field order in writeToParcel and the Parcel constructor
 * must stay identical, since Parcel reads are positional.
 */
package com.fenmetia.onlinept.model.bean.site;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 场地时段，分页
 */
public class PeriodData {

    private boolean firstPage;
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One time slot with its price; passed between screens as a Parcel.
     */
    public static class ListBean implements Parcelable {

        private String partId;
        private String userId;
        private String partStart;//开始时间，如 08:00
        private String partEnd;//结束时间
        /**
         * Boxed, so a slot may carry no price at all; getUnitPrice can return null, and callers
         * that unbox it must allow for that.
         */
        private Double unitPrice;//单价
        private long createTime;
        /**
         * Local state: picked on the period screen. Not sent by the server.
         */
        private boolean check;

        /**
         * Sets every field, including the local check flag, so a slot can be built directly with
         * its selection state.
         */
        public ListBean(String partId, String userId, String partStart, String partEnd,
                        Double unitPrice, long createTime, boolean check) {
            this.partId = partId;
            this.userId = userId;
            this.partStart = partStart;
            this.partEnd = partEnd;
            this.unitPrice = unitPrice;
            this.createTime = createTime;
            this.check = check;
        }

        public String getPartId() {
            return partId;
        }

        public String getPartStart() {
            return partStart;
        }

        public String getPartEnd() {
            return partEnd;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.partId);
            // userId and createTime have no getters, yet they are still written so that a rebuilt
            // slot matches the original.
            dest.writeString(this.userId);
            dest.writeString(this.partStart);
            dest.writeString(this.partEnd);
            // writeValue keeps a null price null.
            dest.writeValue(this.unitPrice);
            dest.writeLong(this.createTime);
            // The flag goes as one byte: true becomes 1, and the reader turns any non-zero byte
            // back into true.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in exactly the order writeToParcel writes.
         */
        protected ListBean(Parcel in) {
            this.partId = in.readString();
            this.userId = in.readString();
            this.partStart = in.readString();
            this.partEnd = in.readString();
            // The class loader argument lets readValue rebuild the boxed Double that writeValue
            // tagged.
            this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
            this.createTime = in.readLong();
            this.check = in.readByte() != 0;
        }

        /**
         * Android looks up this static field by name when unparcelling, so it must stay public,
         * static and named CREATOR.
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
