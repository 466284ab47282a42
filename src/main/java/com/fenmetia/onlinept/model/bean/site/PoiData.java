/*
 * Carries one place picked on the map: coordinates, a place name, a detailed address, and its
 * province, city and district. It crosses Activity boundaries as a Parcel, written and read field
 * by field in one fixed order. toString prints all seven fields, each single-quoted.
 */
package com.fenmetia.onlinept.model.bean.site;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图选点的结果（高德 POI 或当前定位），经 Intent 以 Parcel 传回
 */
public class PoiData implements Parcelable {

    /**
     * Coordinates as text, as String.valueOf(double) wrote them.
     */
    private String longitude;
    /**
     * Stored as text like longitude, so a value such as 30.5 arrives as the string "30.5" and must
     * be parsed before any arithmetic.
     */
    private String latitude;
    private String text;//地点名
    private String detailAddress;//详细地址
    /**
     * Province has no getter; it is still carried through the Parcel and shown by toString.
     */
    private String province;
    private String city;
    private String district;

    /**
     * Takes all seven values in field order; null arguments are allowed and survive a Parcel round
     * trip, since writeString and readString carry null.
     */
    public PoiData(String longitude, String latitude, String text, String detailAddress,
                   String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.text = text;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getText() {
        return text;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.text);
        dest.writeString(this.detailAddress);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected PoiData(Parcel in) {
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.text = in.readString();
        this.detailAddress = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so its name and modifiers must not
     * change.
     */
    public static final Creator<PoiData> CREATOR = new Creator<PoiData>() {
        @Override
        public PoiData createFromParcel(Parcel source) {
            return new PoiData(source);
        }

        @Override
        public PoiData[] newArray(int size) {
            return new PoiData[size];
        }
    };

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example longitude='null'.
        return "PoiData{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", text='" + text + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                '}';
    }
}
