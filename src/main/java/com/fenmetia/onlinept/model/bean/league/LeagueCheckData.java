/*
 * Carries a league record as flat strings and longs plus four lists: time slots, meal entries,
 * image strings and order-confirm rows, where the list element types are nested Parcelable
 * classes. The outer writeToParcel writes its scalars and then its lists in a fixed order, and the
 * Parcel constructor reads them back in that same order, handing each typed list to the nested
 * class's CREATOR. Each nested class repeats the pattern with its own write method, Parcel
 * constructor and CREATOR, so changing a field means touching the writer, the reader and the
 * value's type on both sides. The amounts use a different type in each nested class: double, boxed
 * Double and float.
 */
package com.fenmetia.onlinept.model.bean.league;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeagueCheckData implements Parcelable {

    /**
     * leagueId and tmlLeagueId are separate string identifiers, each parceled in its own slot.
     */
    private String leagueId;

    private String userId;

    private String coach;

    /**
     * The two dates are longs moved with writeLong and readLong, so they keep full 64-bit
     * precision across a Parcel.
     */
    private long leagueStartDate;

    private long leagueEndDate;

    private String siteId;

    private String tmlLeagueId;

    private String leagueName;

    private String leagueType;


    private String city;

    private String area;

    private String landmark;

    private String siteAddressDetail;

    /**
     * leagueImgs is a single string, separate from the imgs list below; the two are parceled
     * independently.
     */
    private String leagueImgs;

    private String leagueNote;

    /**
     * totalAmount is kept as a string, unlike the numeric amounts in the nested classes, so no
     * arithmetic happens on it here.
     */
    private String totalAmount;

    /**
     * The four lists can be null or empty and keep that difference through a Parcel, because the
     * typed list writers mark null apart from zero length.
     */
    private List<LeagueTimeVOSBean> leagueTimeVOS;

    private List<UseUserMealVOSBean> useUserMealVOS;

    private List<String> imgs;

    private List<LeagueOrderDetailConfirmVOSBean> leagueOrderDetailConfirmVOS;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public long getLeagueStartDate() {
        return leagueStartDate;
    }

    public void setLeagueStartDate(long leagueStartDate) {
        this.leagueStartDate = leagueStartDate;
    }

    public long getLeagueEndDate() {
        return leagueEndDate;
    }

    public void setLeagueEndDate(long leagueEndDate) {
        this.leagueEndDate = leagueEndDate;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getTmlLeagueId() {
        return tmlLeagueId;
    }

    public void setTmlLeagueId(String tmlLeagueId) {
        this.tmlLeagueId = tmlLeagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueType() {
        return leagueType;
    }

    public void setLeagueType(String leagueType) {
        this.leagueType = leagueType;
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

    public String getLeagueImgs() {
        return leagueImgs;
    }

    public void setLeagueImgs(String leagueImgs) {
        this.leagueImgs = leagueImgs;
    }

    public String getLeagueNote() {
        return leagueNote;
    }

    public void setLeagueNote(String leagueNote) {
        this.leagueNote = leagueNote;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The getters return the stored list object itself, so changes made through a returned list
     * change this object.
     */
    public List<LeagueTimeVOSBean> getLeagueTimeVOS() {
        return leagueTimeVOS;
    }

    public void setLeagueTimeVOS(List<LeagueTimeVOSBean> leagueTimeVOS) {
        this.leagueTimeVOS = leagueTimeVOS;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<UseUserMealVOSBean> getUseUserMealVOS() {
        return useUserMealVOS;
    }

    public void setUseUserMealVOS(List<UseUserMealVOSBean> useUserMealVOS) {
        this.useUserMealVOS = useUserMealVOS;
    }

    public List<LeagueOrderDetailConfirmVOSBean> getLeagueOrderDetailConfirmVOS() {
        return leagueOrderDetailConfirmVOS;
    }

    public void setLeagueOrderDetailConfirmVOS(List<LeagueOrderDetailConfirmVOSBean> leagueOrderDetailConfirmVOS) {
        this.leagueOrderDetailConfirmVOS = leagueOrderDetailConfirmVOS;
    }

    /**
     * The no-argument constructor leaves every string and list null and both dates 0.
     */
    public LeagueCheckData() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen scalar fields and then the four lists; the Parcel constructor must read in
     * exactly this order, since a Parcel carries no field names and one mismatch shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.leagueId);
        dest.writeString(this.userId);
        dest.writeString(this.coach);
        dest.writeLong(this.leagueStartDate);
        dest.writeLong(this.leagueEndDate);
        dest.writeString(this.siteId);
        dest.writeString(this.tmlLeagueId);
        dest.writeString(this.leagueName);
        dest.writeString(this.leagueType);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.landmark);
        dest.writeString(this.siteAddressDetail);
        dest.writeString(this.leagueImgs);
        dest.writeString(this.leagueNote);
        dest.writeString(this.totalAmount);
        // Each typed list is written as a length followed by each element's own writeToParcel
        // output, so the nested classes' field orders are part of this format too.
        dest.writeTypedList(this.leagueTimeVOS);
        dest.writeTypedList(this.useUserMealVOS);
        // The image strings use the string-list writer, which needs no CREATOR on the reading
        // side.
        dest.writeStringList(this.imgs);
        dest.writeTypedList(this.leagueOrderDetailConfirmVOS);
    }

    /**
     * Mirrors writeToParcel step for step; for example, the fourth and fifth values read are the
     * two longs, and reading a string there instead would misalign everything that follows.
     */
    protected LeagueCheckData(Parcel in) {
        this.leagueId = in.readString();
        this.userId = in.readString();
        this.coach = in.readString();
        this.leagueStartDate = in.readLong();
        this.leagueEndDate = in.readLong();
        this.siteId = in.readString();
        this.tmlLeagueId = in.readString();
        this.leagueName = in.readString();
        this.leagueType = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.landmark = in.readString();
        this.siteAddressDetail = in.readString();
        this.leagueImgs = in.readString();
        this.leagueNote = in.readString();
        this.totalAmount = in.readString();
        // createTypedArrayList needs the element type's CREATOR, which is why each nested bean
        // exposes a static CREATOR; it returns a new ArrayList, or null when a null list was
        // written.
        this.leagueTimeVOS = in.createTypedArrayList(LeagueTimeVOSBean.CREATOR);
        this.useUserMealVOS = in.createTypedArrayList(UseUserMealVOSBean.CREATOR);
        this.imgs = in.createStringArrayList();
        this.leagueOrderDetailConfirmVOS = in.createTypedArrayList(LeagueOrderDetailConfirmVOSBean.CREATOR);
    }

    /**
     * Used by the Android parcel machinery to rebuild a LeagueCheckData from a Parcel or to
     * allocate an array of them.
     */
    public static final Creator<LeagueCheckData> CREATOR = new Creator<LeagueCheckData>() {
        @Override
        public LeagueCheckData createFromParcel(Parcel source) {
            return new LeagueCheckData(source);
        }

        @Override
        public LeagueCheckData[] newArray(int size) {
            return new LeagueCheckData[size];
        }
    };

    /**
     * Describes one time slot with an id, a time text, a date as a long, a number, a double amount
     * and a lastApplyNumber count, parceled in declaration order.
     */
    public static class LeagueTimeVOSBean implements Parcelable {

        private String leagueTimeId;

        private String time;

        private long leagueDate;

        private int number;

        /**
         * amount is a primitive double here, so it cannot be null and is 0.0 when never set.
         */
        private double amount;

        private int lastApplyNumber;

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

        public long getLeagueDate() {
            return leagueDate;
        }

        public void setLeagueDate(long leagueDate) {
            this.leagueDate = leagueDate;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getLastApplyNumber() {
            return lastApplyNumber;
        }

        public void setLastApplyNumber(int lastApplyNumber) {
            this.lastApplyNumber = lastApplyNumber;
        }

        /**
         * The no-argument constructor leaves both strings null and all numbers 0.
         */
        public LeagueTimeVOSBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes leagueTimeId, time, leagueDate, number, amount, lastApplyNumber; the Parcel
         * constructor below reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.leagueTimeId);
            dest.writeString(this.time);
            dest.writeLong(this.leagueDate);
            dest.writeInt(this.number);
            dest.writeDouble(this.amount);
            dest.writeInt(this.lastApplyNumber);
        }

        /**
         * Any change to the write order above must be made here too, because a readInt in place of
         * a readLong would consume the wrong bytes.
         */
        protected LeagueTimeVOSBean(Parcel in) {
            this.leagueTimeId = in.readString();
            this.time = in.readString();
            this.leagueDate = in.readLong();
            this.number = in.readInt();
            this.amount = in.readDouble();
            this.lastApplyNumber = in.readInt();
        }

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


    /**
     * Describes one meal entry with ids, a name, start and end dates, three boxed Double amounts,
     * a cover image, a usage message and two flags.
     */
    public static class UseUserMealVOSBean implements Parcelable {

        private String mealUserId;
        private String userId;
        private String mealId;
        private String mealName;
        private long mealStartDate;
        private long mealEndDate;
        /**
         * The amounts are boxed Double, so each can be null; that is why the parcel code uses
         * writeValue and readValue instead of the primitive double calls.
         */
        private Double amount;
        private Double realAmount;
        private Double payAmount;
        private String coverImg;
        private String useMsg;
        /**
         * use and sel are plain booleans parceled as single bytes, so their state survives a
         * Parcel round trip.
         */
        private boolean use;
        private boolean sel;

        public String getMealUserId() {
            return mealUserId;
        }

        public void setMealUserId(String mealUserId) {
            this.mealUserId = mealUserId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMealId() {
            return mealId;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public String getMealName() {
            return mealName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getUseMsg() {
            return useMsg;
        }

        public void setUseMsg(String useMsg) {
            this.useMsg = useMsg;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public long getMealStartDate() {
            return mealStartDate;
        }

        public void setMealStartDate(long mealStartDate) {
            this.mealStartDate = mealStartDate;
        }

        public long getMealEndDate() {
            return mealEndDate;
        }

        public void setMealEndDate(long mealEndDate) {
            this.mealEndDate = mealEndDate;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public Double getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(Double realAmount) {
            this.realAmount = realAmount;
        }

        public Double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(Double payAmount) {
            this.payAmount = payAmount;
        }

        public boolean isUse() {
            return use;
        }

        public void setUse(boolean use) {
            this.use = use;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        /**
         * Static accessor returning the same CREATOR instance declared below.
         */
        public static Creator<UseUserMealVOSBean> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes thirteen values; the three Double amounts go through writeValue, which tags each
         * value with its type and can write null, so a null amount reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mealUserId);
            dest.writeString(this.userId);
            dest.writeString(this.mealId);
            dest.writeString(this.mealName);
            dest.writeLong(this.mealStartDate);
            dest.writeLong(this.mealEndDate);
            dest.writeValue(this.amount);
            dest.writeValue(this.realAmount);
            dest.writeValue(this.payAmount);
            dest.writeString(this.coverImg);
            dest.writeString(this.useMsg);
            // The booleans become bytes: true writes 1 and false writes 0.
            dest.writeByte(this.use ? (byte) 1 : (byte) 0);
            dest.writeByte(this.sel ? (byte) 1 : (byte) 0);
        }

        /**
         * With the no-argument constructor, the three Double amounts start as null, not 0.
         */
        public UseUserMealVOSBean() {
        }

        protected UseUserMealVOSBean(Parcel in) {
            this.mealUserId = in.readString();
            this.userId = in.readString();
            this.mealId = in.readString();
            this.mealName = in.readString();
            this.mealStartDate = in.readLong();
            this.mealEndDate = in.readLong();
            // readValue returns an Object that is cast back to Double; a null written by
            // writeValue comes back as null, and the cast keeps it null.
            this.amount = (Double) in.readValue(Double.class.getClassLoader());
            this.realAmount = (Double) in.readValue(Double.class.getClassLoader());
            this.payAmount = (Double) in.readValue(Double.class.getClassLoader());
            this.coverImg = in.readString();
            this.useMsg = in.readString();
            // A nonzero byte means true, so the 1 written for true restores true and 0 restores
            // false.
            this.use = in.readByte() != 0;
            this.sel = in.readByte() != 0;
        }

        public static final Creator<UseUserMealVOSBean> CREATOR = new Creator<UseUserMealVOSBean>() {
            @Override
            public UseUserMealVOSBean createFromParcel(Parcel source) {
                return new UseUserMealVOSBean(source);
            }

            @Override
            public UseUserMealVOSBean[] newArray(int size) {
                return new UseUserMealVOSBean[size];
            }
        };
    }

    /**
     * Describes one order-confirm row for a time slot: the same slot fields as LeagueTimeVOSBean
     * but with a float amount, plus applyNumber, a num count that starts at 1 and a numEnable flag
     * that starts false.
     */
    public static class LeagueOrderDetailConfirmVOSBean implements Parcelable {

        private String leagueTimeId;
        private String time;
        private long leagueDate;
        private int number;
        /**
         * amount is a float here while LeagueTimeVOSBean uses double, so copying an amount from
         * that class into this one can lose precision.
         */
        private float amount;
        private int lastApplyNumber;
        /**
         * applyNumber is an extra int not found in LeagueTimeVOSBean; it is parceled right after
         * lastApplyNumber.
         */
        private int applyNumber;

        /**
         * num starts at 1 and numEnable at false for objects made with the no-argument
         * constructor; the Parcel constructor overwrites both with the parceled values.
         */
        private int num=1;
        private boolean numEnable = false;


        public boolean isNumEnable() {
            return numEnable;
        }

        public void setNumEnable(boolean numEnable) {
            this.numEnable = numEnable;
        }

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

        public long getLeagueDate() {
            return leagueDate;
        }

        public void setLeagueDate(long leagueDate) {
            this.leagueDate = leagueDate;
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

        public int getApplyNumber() {
            return applyNumber;
        }

        public void setApplyNumber(int applyNumber) {
            this.applyNumber = applyNumber;
        }


        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nine values in declaration order, including num and numEnable, so those two
         * settings survive a Parcel round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.leagueTimeId);
            dest.writeString(this.time);
            dest.writeLong(this.leagueDate);
            dest.writeInt(this.number);
            dest.writeFloat(this.amount);
            dest.writeInt(this.lastApplyNumber);
            dest.writeInt(this.applyNumber);
            dest.writeInt(this.num);
            // numEnable is stored as byte 1 for true and 0 for false.
            dest.writeByte(this.numEnable ? (byte) 1 : (byte) 0);
        }

        public LeagueOrderDetailConfirmVOSBean() {
        }

        /**
         * Reads the nine values back in the written order; num comes from the parcel, so a written
         * 3 restores 3 rather than the initial 1.
         */
        protected LeagueOrderDetailConfirmVOSBean(Parcel in) {
            this.leagueTimeId = in.readString();
            this.time = in.readString();
            this.leagueDate = in.readLong();
            this.number = in.readInt();
            this.amount = in.readFloat();
            this.lastApplyNumber = in.readInt();
            this.applyNumber = in.readInt();
            this.num = in.readInt();
            this.numEnable = in.readByte() != 0;
        }

        /**
         * Lets createTypedArrayList in the outer Parcel constructor rebuild each confirm row.
         */
        public static final Creator<LeagueOrderDetailConfirmVOSBean> CREATOR = new Creator<LeagueOrderDetailConfirmVOSBean>() {
            @Override
            public LeagueOrderDetailConfirmVOSBean createFromParcel(Parcel source) {
                return new LeagueOrderDetailConfirmVOSBean(source);
            }

            @Override
            public LeagueOrderDetailConfirmVOSBean[] newArray(int size) {
                return new LeagueOrderDetailConfirmVOSBean[size];
            }
        };
    }
}
