/*
 * Bundles two parts of a league release so they can pass between Android components as a
 * Parcelable: a site order summary with a list of time and amount rows, and a league time result
 * with a list of time-slot rows. Each class writes its fields to a Parcel in writeToParcel and
 * reads them back in a protected Parcel constructor reached through its CREATOR, so the read order
 * must match the write order field by field. Nested lists go out with writeTypedList and come back
 * through createTypedArrayList using the element class's CREATOR. The outer object writes each
 * part with writeParcelable, which records the class name so readParcelable can find the matching
 * CREATOR.
 */
package com.fenmetia.onlinept.model.bean.league;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Either part may be null; a null part round-trips as null, because writeParcelable records a null
 * marker and readParcelable returns null for it.
 */
public class LeagueReleaseShareData implements Parcelable {

    /**
     * Site part; it is written second and read second in the Parcel.
     */
    private SiteConfirmOrderVOBean siteConfirmOrderVO;
    /**
     * Time part; it is written first and read first, whatever the order in which the fields are
     * declared.
     */
    private LeagueTimeConfirmResultVOBean leagueTimeConfirmResultVO;

    public LeagueTimeConfirmResultVOBean getLeagueTimeConfirmResultVO() {
        return leagueTimeConfirmResultVO;
    }

    public void setLeagueTimeConfirmResultVO(LeagueTimeConfirmResultVOBean leagueTimeConfirmResultVO) {
        this.leagueTimeConfirmResultVO = leagueTimeConfirmResultVO;
    }

    /**
     * Site order summary made of address pieces, a release date range, a total and two lists.
     */
    public static class SiteConfirmOrderVOBean implements Parcelable {

        private String city;
        private String area;
        private String landmark;
        private String siteAddressDetail;
        private String schoolroom;
        /**
         * The dates are longs that Parcel writes as 64-bit values, so they round-trip unchanged.
         */
        private long releaseStartDate;
        private long releaseEndDate;
        private String siteReleaseId;
        /**
         * The total is text, not a number, so it crosses the Parcel exactly as given, and any
         * arithmetic must parse it first.
         */
        private String totalSiteAmount;
        /**
         * The element class must stay Parcelable with a public CREATOR, because writeTypedList and
         * createTypedArrayList rely on both.
         */
        private List<SiteOrderGoodsDetailsBean> siteOrderGoodsDetails;
        private List<String> siteRealUrls;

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

        public String getSchoolroom() {
            return schoolroom;
        }

        public void setSchoolroom(String schoolroom) {
            this.schoolroom = schoolroom;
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

        public String getSiteReleaseId() {
            return siteReleaseId;
        }

        public void setSiteReleaseId(String siteReleaseId) {
            this.siteReleaseId = siteReleaseId;
        }

        public String getTotalSiteAmount() {
            return totalSiteAmount;
        }

        public void setTotalSiteAmount(String totalSiteAmount) {
            this.totalSiteAmount = totalSiteAmount;
        }

        public List<SiteOrderGoodsDetailsBean> getSiteOrderGoodsDetails() {
            return siteOrderGoodsDetails;
        }

        public void setSiteOrderGoodsDetails(List<SiteOrderGoodsDetailsBean> siteOrderGoodsDetails) {
            this.siteOrderGoodsDetails = siteOrderGoodsDetails;
        }

        public List<String> getSiteRealUrls() {
            return siteRealUrls;
        }

        public void setSiteRealUrls(List<String> siteRealUrls) {
            this.siteRealUrls = siteRealUrls;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.city);
            dest.writeString(this.area);
            dest.writeString(this.landmark);
            dest.writeString(this.siteAddressDetail);
            dest.writeString(this.schoolroom);
            dest.writeLong(this.releaseStartDate);
            dest.writeLong(this.releaseEndDate);
            dest.writeString(this.siteReleaseId);
            dest.writeString(this.totalSiteAmount);
            // A null list is written as a length of -1 and read back as null, while an empty list
            // reads back as an empty ArrayList.
            dest.writeStringList(this.siteRealUrls);
            // Each element is written through its own writeToParcel; a null element is marked and
            // comes back as null in the rebuilt list.
            dest.writeTypedList(this.siteOrderGoodsDetails);
        }

        /**
         * No-argument constructor for building the object by hand; all fields stay null or 0 until
         * set.
         */
        public SiteConfirmOrderVOBean() {
        }

        /**
         * Rebuilds the object from a Parcel in the same order writeToParcel used. It is protected,
         * so outside code goes through CREATOR.
         */
        protected SiteConfirmOrderVOBean(Parcel in) {
            this.city = in.readString();
            this.area = in.readString();
            this.landmark = in.readString();
            this.siteAddressDetail = in.readString();
            this.schoolroom = in.readString();
            this.releaseStartDate = in.readLong();
            this.releaseEndDate = in.readLong();
            this.siteReleaseId = in.readString();
            this.totalSiteAmount = in.readString();
            // Reads the string list before the goods list to mirror the write order.
            this.siteRealUrls = in.createStringArrayList();
            // Builds each row with the element class's CREATOR and returns an ArrayList, or null
            // if a null list was written.
            this.siteOrderGoodsDetails = in.createTypedArrayList(SiteOrderGoodsDetailsBean.CREATOR);
        }

        /**
         * Hook the Parcel machinery uses to rebuild this class; newArray only allocates an array
         * of the requested size filled with nulls.
         */
        public static final Parcelable.Creator<SiteConfirmOrderVOBean> CREATOR = new Parcelable.Creator<SiteConfirmOrderVOBean>() {
            @Override
            public SiteConfirmOrderVOBean createFromParcel(Parcel source) {
                return new SiteConfirmOrderVOBean(source);
            }

            @Override
            public SiteConfirmOrderVOBean[] newArray(int size) {
                return new SiteConfirmOrderVOBean[size];
            }
        };

        /**
         * One row holding a time string and an amount string.
         */
        public static class SiteOrderGoodsDetailsBean implements Parcelable {

            private String time;
            private String amount;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.time);
                dest.writeString(this.amount);
            }

            public SiteOrderGoodsDetailsBean() {
            }

            /**
             * Reads time and then amount, matching writeToParcel. Both are strings, so swapping
             * the two reads would silently swap the values with no error.
             */
            protected SiteOrderGoodsDetailsBean(Parcel in) {
                this.time = in.readString();
                this.amount = in.readString();
            }

            public static final Parcelable.Creator<SiteOrderGoodsDetailsBean> CREATOR = new Parcelable.Creator<SiteOrderGoodsDetailsBean>() {
                @Override
                public SiteOrderGoodsDetailsBean createFromParcel(Parcel source) {
                    return new SiteOrderGoodsDetailsBean(source);
                }

                @Override
                public SiteOrderGoodsDetailsBean[] newArray(int size) {
                    return new SiteOrderGoodsDetailsBean[size];
                }
            };
        }
    }

    /**
     * League time result: a start date, two ids and a list of time-slot rows.
     */
    public static class LeagueTimeConfirmResultVOBean implements Parcelable {

        private long leagueStartDate;
        private String tmlLeagueId;
        private String releaseId;
        private List<LeagueTimeVOSBean> leagueTimeVOS;

        public long getLeagueStartDate() {
            return leagueStartDate;
        }

        public void setLeagueStartDate(long leagueStartDate) {
            this.leagueStartDate = leagueStartDate;
        }

        public String getTmlLeagueId() {
            return tmlLeagueId;
        }

        public void setTmlLeagueId(String tmlLeagueId) {
            this.tmlLeagueId = tmlLeagueId;
        }

        public String getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(String releaseId) {
            this.releaseId = releaseId;
        }

        public List<LeagueTimeVOSBean> getLeagueTimeVOS() {
            return leagueTimeVOS;
        }

        public void setLeagueTimeVOS(List<LeagueTimeVOSBean> leagueTimeVOS) {
            this.leagueTimeVOS = leagueTimeVOS;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes a long, a string, a string and then a list; the constructor below must read
            // them in exactly this order.
            dest.writeLong(this.leagueStartDate);
            dest.writeString(this.tmlLeagueId);
            dest.writeString(this.releaseId);
            dest.writeTypedList(this.leagueTimeVOS);
        }

        public LeagueTimeConfirmResultVOBean() {
        }

        protected LeagueTimeConfirmResultVOBean(Parcel in) {
            this.leagueStartDate = in.readLong();
            this.tmlLeagueId = in.readString();
            this.releaseId = in.readString();
            // Returns null when the list was null on write, so code that loops over leagueTimeVOS
            // must check for null first.
            this.leagueTimeVOS = in.createTypedArrayList(LeagueTimeVOSBean.CREATOR);
        }

        public static final Parcelable.Creator<LeagueTimeConfirmResultVOBean> CREATOR = new Parcelable.Creator<LeagueTimeConfirmResultVOBean>() {
            @Override
            public LeagueTimeConfirmResultVOBean createFromParcel(Parcel source) {
                return new LeagueTimeConfirmResultVOBean(source);
            }

            @Override
            public LeagueTimeConfirmResultVOBean[] newArray(int size) {
                return new LeagueTimeConfirmResultVOBean[size];
            }
        };

        /**
         * One time-slot row that mixes text, a long, ints and a float.
         */
        public static class LeagueTimeVOSBean implements Parcelable {

            private String leagueTimeId;
            private String time;
            private long date;
            private int number;
            /**
             * A float here, while the site rows keep their amounts as strings, so code that
             * combines the two must convert. A float can't hold every decimal exactly; for
             * example, 0.1f is slightly off from 0.1.
             */
            private float amount;
            private int lastApplyNumber;
            /**
             * An int flag; no code here maps its values, and it reads 0 until set.
             */
            private int isDisable;

            public String getLeagueTimeId() {
                return leagueTimeId;
            }

            public void setLeagueTimeId(String leagueTimeId) {
                this.leagueTimeId = leagueTimeId;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public float getAmount() {
                return amount;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public int getLastApplyNumber() {
                return lastApplyNumber;
            }

            public void setLastApplyNumber(int lastApplyNumber) {
                this.lastApplyNumber = lastApplyNumber;
            }

            public int getIsDisable() {
                return isDisable;
            }

            public void setIsDisable(int isDisable) {
                this.isDisable = isDisable;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes seven values in a fixed order. number, lastApplyNumber and isDisable all
                // go through writeInt, so reordering them on only one side would swap their values
                // without any error.
                dest.writeString(this.leagueTimeId);
                dest.writeString(this.time);
                dest.writeLong(this.date);
                dest.writeInt(this.number);
                dest.writeFloat(this.amount);
                dest.writeInt(this.lastApplyNumber);
                dest.writeInt(this.isDisable);
            }

            public LeagueTimeVOSBean() {
            }

            protected LeagueTimeVOSBean(Parcel in) {
                this.leagueTimeId = in.readString();
                this.time = in.readString();
                this.date = in.readLong();
                this.number = in.readInt();
                this.amount = in.readFloat();
                this.lastApplyNumber = in.readInt();
                this.isDisable = in.readInt();
            }

            /**
             * Uses Creator without the Parcelable prefix, which resolves because the class
             * implements Parcelable, the interface that declares the Creator type.
             */
            public static final Creator<LeagueTimeVOSBean> CREATOR = new Creator<LeagueTimeVOSBean>() {
                @Override
                public LeagueTimeVOSBean createFromParcel(Parcel source) {
                    return new LeagueTimeVOSBean(source);
                }

                @Override
                public LeagueTimeVOSBean[] newArray(int size) {
                    return new LeagueTimeVOSBean[size];
                }
            };
        }
    }

    /**
     * Empty constructor for building the bundle by hand; both parts stay null until their setters
     * run.
     */
    public LeagueReleaseShareData() {
    }

    public SiteConfirmOrderVOBean getSiteConfirmOrderVO() {
        return siteConfirmOrderVO;
    }

    public void setSiteConfirmOrderVO(SiteConfirmOrderVOBean siteConfirmOrderVO) {
        this.siteConfirmOrderVO = siteConfirmOrderVO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each part's class name and then its fields, and passes the
        // received flags through unchanged.
        dest.writeParcelable(this.leagueTimeConfirmResultVO, flags);
        dest.writeParcelable(this.siteConfirmOrderVO, flags);
    }

    protected LeagueReleaseShareData(Parcel in) {
        // Each read passes that part's class loader so the stored class name can be resolved to
        // its CREATOR. The order matches writeToParcel: time part first, then site part.
        this.leagueTimeConfirmResultVO = in.readParcelable(LeagueTimeConfirmResultVOBean.class.getClassLoader());
        this.siteConfirmOrderVO = in.readParcelable(SiteConfirmOrderVOBean.class.getClassLoader());
    }

    /**
     * Rebuilds this bundle from a Parcel through the protected constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<LeagueReleaseShareData> CREATOR = new Parcelable.Creator<LeagueReleaseShareData>() {
        @Override
        public LeagueReleaseShareData createFromParcel(Parcel source) {
            return new LeagueReleaseShareData(source);
        }

        @Override
        public LeagueReleaseShareData[] newArray(int size) {
            return new LeagueReleaseShareData[size];
        }
    };
}
