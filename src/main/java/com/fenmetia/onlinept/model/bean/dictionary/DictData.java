/*
 * Describes one dictionary entry (an id, a code, a direction text, a business code, a sort key, an
 * invalid flag, a creation time and a check flag) and lets it pass through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR routes
 * parcels back to that constructor.
 */
package com.fenmetia.onlinept.model.bean.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

public class DictData implements Parcelable {

    private int dictId;

    private String code;

    private String direction;

    private int businessCode;

    private int sort;

    private int isInvalid;

    private long createTime;

    /**
     * isCheck is an ordinary field that is also parceled, so its state survives a Parcel round
     * trip.
     */
    private boolean isCheck;


    public int getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(int businessCode) {
        this.businessCode = businessCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getDictId() {
        return dictId;
    }

    public void setDictId(int dictId) {
        this.dictId = dictId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public DictData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is dictId, code, direction, sort, businessCode, isInvalid, createTime,
     * isCheck, which differs from the declaration order; the reader below follows this order, not
     * the declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dictId);
        dest.writeString(this.code);
        dest.writeString(this.direction);
        dest.writeInt(this.sort);
        dest.writeInt(this.businessCode);
        dest.writeInt(this.isInvalid);
        dest.writeLong(this.createTime);
        // The boolean travels as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected DictData(Parcel in) {
        this.dictId = in.readInt();
        this.code = in.readString();
        this.direction = in.readString();
        this.sort = in.readInt();
        this.businessCode = in.readInt();
        this.isInvalid = in.readInt();
        this.createTime = in.readLong();
        // Any nonzero byte reads back as true, so the 1 written for true restores true and 0
        // restores false.
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<DictData> CREATOR = new Creator<DictData>() {
        @Override
        public DictData createFromParcel(Parcel source) {
            return new DictData(source);
        }

        @Override
        public DictData[] newArray(int size) {
            return new DictData[size];
        }
    };

    /**
     * Builds a debugging string; its field order is independent of the parcel order.
     */
    @Override
    public String toString() {
        return "DictData{" +
                "dictId=" + dictId +
                ", code='" + code + '\'' +
                ", direction='" + direction + '\'' +
                ", businessCode=" + businessCode +
                ", sort=" + sort +
                ", isInvalid=" + isInvalid +
                ", createTime=" + createTime +
                ", isCheck=" + isCheck +
                '}';
    }
}
