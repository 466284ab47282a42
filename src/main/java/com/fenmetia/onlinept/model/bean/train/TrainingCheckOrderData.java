/*
 * Carries the data for a training camp order (an overall amount, the camp's details and a list of
 * meal entries) as a Parcelable so that it can be handed between Android components. The top
 * object writes its amount, then the nested TrainCampDetailInfoVO, then the list, and its Parcel
 * constructor reads them back in the same order. The list elements are
 * LeagueCheckData.UseUserMealVOSBean objects from another package, so their own Parcel format and
 * CREATOR take part in this round trip.
 */
package com.fenmetia.onlinept.model.bean.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;

import java.util.List;

public class TrainingCheckOrderData implements Parcelable {

    /**
     * totalAmount is a separate value; this class does not compute it from amount or from the meal
     * list.
     */
    private double totalAmount;
    private TrainCampDetailInfoVO trainCampDetailInfoVO;
    /**
     * This list reuses a type from LeagueCheckData, so any change to that class's Parcel layout
     * also changes what is read back here. It may be null, and a null list comes back as null.
     */
    private List<LeagueCheckData.UseUserMealVOSBean> useUserMealVOS;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public TrainCampDetailInfoVO getTrainCampDetailInfoVO() {
        return trainCampDetailInfoVO;
    }

    public void setTrainCampDetailInfoVO(TrainCampDetailInfoVO trainCampDetailInfoVO) {
        this.trainCampDetailInfoVO = trainCampDetailInfoVO;
    }

    public List<LeagueCheckData.UseUserMealVOSBean> getUseUserMealVOS() {
        return useUserMealVOS;
    }

    public void setUseUserMealVOS(List<LeagueCheckData.UseUserMealVOSBean> useUserMealVOS) {
        this.useUserMealVOS = useUserMealVOS;
    }

    /**
     * Returns the CREATOR field, which must keep that exact name for Parcelable lookup.
     */
    public static Creator<TrainingCheckOrderData> getCREATOR() {
        return CREATOR;
    }

    /**
     * The camp details nested in the order: sixteen fields of Strings, ints, one double and two
     * longs, sent in a fixed order.
     */
    public static class TrainCampDetailInfoVO implements Parcelable {

        private String trainCampDetailId;
        private String tmlTrainId;
        private String trainTitle;
        private String userGroupId;
        private String trainVideo;
        private String trainShare;
        private String organizationId;
        private int period;
        private double amount;
        private long campStartDate;
        private String trainCover;
        private long campEndDate;
        /**
         * isBuy, lastDay and isMsg are ints copied as they are; this class gives their values no
         * meaning.
         */
        private int isBuy;
        private int lastDay;
        private int isMsg;
        private String msg;

        public String getTrainCampDetailId() {
            return trainCampDetailId;
        }

        public void setTrainCampDetailId(String trainCampDetailId) {
            this.trainCampDetailId = trainCampDetailId;
        }

        public String getTmlTrainId() {
            return tmlTrainId;
        }

        public void setTmlTrainId(String tmlTrainId) {
            this.tmlTrainId = tmlTrainId;
        }

        public String getTrainTitle() {
            return trainTitle;
        }

        public void setTrainTitle(String trainTitle) {
            this.trainTitle = trainTitle;
        }

        public String getUserGroupId() {
            return userGroupId;
        }

        public void setUserGroupId(String userGroupId) {
            this.userGroupId = userGroupId;
        }

        public String getTrainVideo() {
            return trainVideo;
        }

        public void setTrainVideo(String trainVideo) {
            this.trainVideo = trainVideo;
        }

        public String getTrainShare() {
            return trainShare;
        }

        public void setTrainShare(String trainShare) {
            this.trainShare = trainShare;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getCampStartDate() {
            return campStartDate;
        }

        public void setCampStartDate(long campStartDate) {
            this.campStartDate = campStartDate;
        }

        public String getTrainCover() {
            return trainCover;
        }

        public void setTrainCover(String trainCover) {
            this.trainCover = trainCover;
        }

        public long getCampEndDate() {
            return campEndDate;
        }

        public void setCampEndDate(long campEndDate) {
            this.campEndDate = campEndDate;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getLastDay() {
            return lastDay;
        }

        public void setLastDay(int lastDay) {
            this.lastDay = lastDay;
        }

        public int getIsMsg() {
            return isMsg;
        }

        public void setIsMsg(int isMsg) {
            this.isMsg = isMsg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public static Creator<TrainCampDetailInfoVO> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is seven Strings, period, amount, campStartDate, trainCover, campEndDate,
            // the three ints and msg. trainCover falls between the two longs, and the constructor
            // below must keep it there.
            dest.writeString(this.trainCampDetailId);
            dest.writeString(this.tmlTrainId);
            dest.writeString(this.trainTitle);
            dest.writeString(this.userGroupId);
            dest.writeString(this.trainVideo);
            dest.writeString(this.trainShare);
            dest.writeString(this.organizationId);
            dest.writeInt(this.period);
            dest.writeDouble(this.amount);
            dest.writeLong(this.campStartDate);
            dest.writeString(this.trainCover);
            dest.writeLong(this.campEndDate);
            dest.writeInt(this.isBuy);
            dest.writeInt(this.lastDay);
            dest.writeInt(this.isMsg);
            dest.writeString(this.msg);
        }

        /**
         * A mirror of writeToParcel, one field at a time. Reading a readLong where a readString
         * was written would shift every value that follows.
         */
        protected TrainCampDetailInfoVO(Parcel in) {
            this.trainCampDetailId = in.readString();
            this.tmlTrainId = in.readString();
            this.trainTitle = in.readString();
            this.userGroupId = in.readString();
            this.trainVideo = in.readString();
            this.trainShare = in.readString();
            this.organizationId = in.readString();
            this.period = in.readInt();
            this.amount = in.readDouble();
            this.campStartDate = in.readLong();
            this.trainCover = in.readString();
            this.campEndDate = in.readLong();
            this.isBuy = in.readInt();
            this.lastDay = in.readInt();
            this.isMsg = in.readInt();
            this.msg = in.readString();
        }

        public static final Creator<TrainCampDetailInfoVO> CREATOR = new Creator<TrainCampDetailInfoVO>() {
            @Override
            public TrainCampDetailInfoVO createFromParcel(Parcel source) {
                return new TrainCampDetailInfoVO(source);
            }

            @Override
            public TrainCampDetailInfoVO[] newArray(int size) {
                return new TrainCampDetailInfoVO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // totalAmount goes first because the constructor reads a double before anything else.
        dest.writeDouble(this.totalAmount);
        dest.writeParcelable(this.trainCampDetailInfoVO, flags);
        dest.writeTypedList(this.useUserMealVOS);
    }

    protected TrainingCheckOrderData(Parcel in) {
        this.totalAmount = in.readDouble();
        // Uses TrainCampDetailInfoVO's class loader to resolve the class name that writeParcelable
        // stored; a null detail object reads back as null.
        this.trainCampDetailInfoVO = in.readParcelable(TrainCampDetailInfoVO.class.getClassLoader());
        // Delegates each element to UseUserMealVOSBean.CREATOR, and it must come last to match the
        // final writeTypedList call.
        this.useUserMealVOS = in.createTypedArrayList(LeagueCheckData.UseUserMealVOSBean.CREATOR);
    }

    /**
     * Rebuilds an order from a Parcel, for example from an Intent extra, by calling the protected
     * constructor above.
     */
    public static final Creator<TrainingCheckOrderData> CREATOR = new Creator<TrainingCheckOrderData>() {
        @Override
        public TrainingCheckOrderData createFromParcel(Parcel source) {
            return new TrainingCheckOrderData(source);
        }

        @Override
        public TrainingCheckOrderData[] newArray(int size) {
            return new TrainingCheckOrderData[size];
        }
    };
}
