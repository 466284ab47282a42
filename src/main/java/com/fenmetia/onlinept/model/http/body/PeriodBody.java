/*
 * A price period whose start, end and unit price are kept as Strings. It is Parcelable, so it can
 * be handed between Android components.
 */
package com.fenmetia.onlinept.model.http.body;

import android.os.Parcel;
import android.os.Parcelable;

public class PeriodBody implements Parcelable {

    private String partStart;
    private String partEnd;
    private String unitPrice;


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

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes start, end, then price; the Parcel constructor reads them in the same order. A
        // new field must go at the same place in both, or values land in the wrong fields.
        dest.writeString(this.partStart);
        dest.writeString(this.partEnd);
        dest.writeString(this.unitPrice);
    }

    public PeriodBody() {
    }

    protected PeriodBody(Parcel in) {
        this.partStart = in.readString();
        this.partEnd = in.readString();
        this.unitPrice = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this public static field to rebuild single instances
     * and arrays.
     */
    public static final Creator<PeriodBody> CREATOR = new Creator<PeriodBody>() {
        @Override
        public PeriodBody createFromParcel(Parcel source) {
            return new PeriodBody(source);
        }

        @Override
        public PeriodBody[] newArray(int size) {
            return new PeriodBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
