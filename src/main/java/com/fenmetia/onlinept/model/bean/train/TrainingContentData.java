/*
 * Holds one training-camp payload in three parts: a TrainCamp of string fields, a TrainCampDetail
 * of numbers and long date values, and a list of TrainPlan entries. The outer class and the first
 * two nested classes are plain mutable holders with no logic. Only TrainPlan implements
 * Parcelable, so a single plan can be written into an Android Parcel and rebuilt through its
 * CREATOR, but the payload as a whole cannot. No setter checks or copies its argument, and the
 * code does not cross-check the parts against each other.
 */
package com.fenmetia.onlinept.model.bean.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field starts null until its setter runs, so a payload built without a plan list returns
 * null from getTrainPlans rather than an empty list.
 */
public class TrainingContentData {

    private TrainCamp trainCamp;
    private TrainCampDetail trainCampDetail;
    /**
     * Kept by reference: the setter stores the caller's list and the getter hands back that same
     * list, so edits made on either side show up in both.
     */
    private List<TrainPlan> trainPlans;


    public TrainCamp getTrainCamp() {
        return trainCamp;
    }

    public void setTrainCamp(TrainCamp trainCamp) {
        this.trainCamp = trainCamp;
    }

    public TrainCampDetail getTrainCampDetail() {
        return trainCampDetail;
    }

    public void setTrainCampDetail(TrainCampDetail trainCampDetail) {
        this.trainCampDetail = trainCampDetail;
    }

    public List<TrainPlan> getTrainPlans() {
        return trainPlans;
    }

    public void setTrainPlans(List<TrainPlan> trainPlans) {
        this.trainPlans = trainPlans;
    }

    /**
     * Holds only String fields, trainStatus included, while TrainCampDetail and TrainPlan keep
     * their statuses as int, so code that compares them across classes needs a conversion.
     */
    public static class TrainCamp {
        private String trainCampId;
        private String tmlTrainId;
        private String trainTitle;
        private String trainCover;
        private String trainVideo;
        private String trainShare;
        private String organizationId;
        private String maintainGroupId;
        private String maintainGroupUserId;
        private String groupId;
        private String trainStatus;
        private String trainNote;

        public String getTrainCampId() {
            return trainCampId;
        }

        public void setTrainCampId(String trainCampId) {
            this.trainCampId = trainCampId;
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

        public String getTrainCover() {
            return trainCover;
        }

        public void setTrainCover(String trainCover) {
            this.trainCover = trainCover;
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

        public String getMaintainGroupId() {
            return maintainGroupId;
        }

        public void setMaintainGroupId(String maintainGroupId) {
            this.maintainGroupId = maintainGroupId;
        }

        public String getMaintainGroupUserId() {
            return maintainGroupUserId;
        }

        public void setMaintainGroupUserId(String maintainGroupUserId) {
            this.maintainGroupUserId = maintainGroupUserId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTrainStatus() {
            return trainStatus;
        }

        public void setTrainStatus(String trainStatus) {
            this.trainStatus = trainStatus;
        }

        public String getTrainNote() {
            return trainNote;
        }

        public void setTrainNote(String trainNote) {
            this.trainNote = trainNote;
        }

    }

    /**
     * Numeric side of a camp: period, purchases, peopleLimit and trainStatus are int, amount is
     * double and the two camp dates are long. An unset number reads as 0, which a caller cannot
     * tell apart from a real zero.
     */
    public static class TrainCampDetail {
        private String trainCampDetailId;
        private String trainCampId;
        private int period;
        /**
         * Stored as a double, so an amount such as 0.1 + 0.2 is not exactly 0.3; round before
         * showing or comparing it.
         */
        private double amount;
        private String groupId;
        private String groupUserId;
        private String userGroupId;
        /**
         * Neither count is checked against the other, so nothing here keeps purchases at or below
         * peopleLimit.
         */
        private int purchases;
        private int peopleLimit;
        /**
         * Raw long values: this class fixes no unit and does not check that campStartDate comes
         * before campEndDate.
         */
        private long campStartDate;
        private long campEndDate;
        private int trainStatus;

        public String getTrainCampDetailId() {
            return trainCampDetailId;
        }

        public void setTrainCampDetailId(String trainCampDetailId) {
            this.trainCampDetailId = trainCampDetailId;
        }

        public String getTrainCampId() {
            return trainCampId;
        }

        public void setTrainCampId(String trainCampId) {
            this.trainCampId = trainCampId;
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

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupUserId() {
            return groupUserId;
        }

        public void setGroupUserId(String groupUserId) {
            this.groupUserId = groupUserId;
        }

        public String getUserGroupId() {
            return userGroupId;
        }

        public void setUserGroupId(String userGroupId) {
            this.userGroupId = userGroupId;
        }

        public int getPurchases() {
            return purchases;
        }

        public void setPurchases(int purchases) {
            this.purchases = purchases;
        }

        public int getPeopleLimit() {
            return peopleLimit;
        }

        public void setPeopleLimit(int peopleLimit) {
            this.peopleLimit = peopleLimit;
        }

        public long getCampStartDate() {
            return campStartDate;
        }

        public void setCampStartDate(long campStartDate) {
            this.campStartDate = campStartDate;
        }

        public long getCampEndDate() {
            return campEndDate;
        }

        public void setCampEndDate(long campEndDate) {
            this.campEndDate = campEndDate;
        }

        public int getTrainStatus() {
            return trainStatus;
        }

        public void setTrainStatus(int trainStatus) {
            this.trainStatus = trainStatus;
        }
    }

    /**
     * A plan that can be put into a Parcel, Bundle or Intent. Its only constructor is the
     * protected Parcel one, so code outside this package and its subclasses gets new plans from
     * CREATOR.createFromParcel rather than from new.
     */
    public static class TrainPlan implements Parcelable {
        private String trainPlanId;
        /**
         * Has the same field name as TrainCampDetail.trainCampDetailId; nothing in this class
         * checks that the two match.
         */
        private String trainCampDetailId;
        private String planName;
        private int planType;
        private long planStartDate;
        private long planEndDate;
        private int planStatus;
        private String askRollId;
        private String punchHomeImg;
        private String planPart;
        private String planNo;
        private int askRollStatus;

        public String getTrainPlanId() {
            return trainPlanId;
        }

        public void setTrainPlanId(String trainPlanId) {
            this.trainPlanId = trainPlanId;
        }

        public String getTrainCampDetailId() {
            return trainCampDetailId;
        }

        public void setTrainCampDetailId(String trainCampDetailId) {
            this.trainCampDetailId = trainCampDetailId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getPlanType() {
            return planType;
        }

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        public long getPlanStartDate() {
            return planStartDate;
        }

        public void setPlanStartDate(long planStartDate) {
            this.planStartDate = planStartDate;
        }

        public long getPlanEndDate() {
            return planEndDate;
        }

        public void setPlanEndDate(long planEndDate) {
            this.planEndDate = planEndDate;
        }

        public int getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(int planStatus) {
            this.planStatus = planStatus;
        }

        public String getAskRollId() {
            return askRollId;
        }

        public void setAskRollId(String askRollId) {
            this.askRollId = askRollId;
        }

        public String getPunchHomeImg() {
            return punchHomeImg;
        }

        public void setPunchHomeImg(String punchHomeImg) {
            this.punchHomeImg = punchHomeImg;
        }

        public String getPlanPart() {
            return planPart;
        }

        public void setPlanPart(String planPart) {
            this.planPart = planPart;
        }

        public String getPlanNo() {
            return planNo;
        }

        public void setPlanNo(String planNo) {
            this.planNo = planNo;
        }

        public int getAskRollStatus() {
            return askRollStatus;
        }

        public void setAskRollStatus(int askRollStatus) {
            this.askRollStatus = askRollStatus;
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors, which holds because
         * every field is a String, int or long.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Static accessor for the same CREATOR instance, for callers that prefer a method to the
         * field.
         */
        public static Creator<TrainPlan> getCREATOR() {
            return CREATOR;
        }

        /**
         * Writes the twelve fields in a fixed order: three strings, planType, the two longs,
         * planStatus, four strings, then askRollStatus. The constructor below reads them back in
         * exactly this order. A field added, removed or moved here must change there at the same
         * position, or every later value is read from the wrong slot. Null strings are allowed,
         * since writeString records them and readString returns null; flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(trainPlanId);
            dest.writeString(trainCampDetailId);
            dest.writeString(planName);
            dest.writeInt(planType);
            dest.writeLong(planStartDate);
            dest.writeLong(planEndDate);
            dest.writeInt(planStatus);
            dest.writeString(askRollId);
            dest.writeString(punchHomeImg);
            dest.writeString(planPart);
            dest.writeString(planNo);
            dest.writeInt(askRollStatus);
        }

        /**
         * Mirror of writeToParcel, where each read takes the next value the writer produced. For
         * example, the fourth read is planType as an int because the fourth write was
         * writeInt(planType). Reading a long at that point would shift every field after it.
         */
        protected TrainPlan(Parcel in) {
            trainPlanId = in.readString();
            trainCampDetailId = in.readString();
            planName = in.readString();
            planType = in.readInt();
            planStartDate = in.readLong();
            planEndDate = in.readLong();
            planStatus = in.readInt();
            askRollId = in.readString();
            punchHomeImg = in.readString();
            planPart = in.readString();
            planNo = in.readString();
            askRollStatus = in.readInt();
        }

        /**
         * Android looks up this public static final field by the exact name CREATOR when
         * unparceling a TrainPlan, so it must not be renamed or made non-static.
         */
        public static final Parcelable.Creator<TrainPlan> CREATOR = new Parcelable.Creator<TrainPlan>() {

            @Override
            public TrainPlan createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which does all the field reading.
                return new TrainPlan(source);

            }

            @Override
            public TrainPlan[] newArray(int size) {
                // Returns an array of nulls of the requested length, so size 3 gives three null
                // slots; it is used when a typed array of plans is read from a Parcel.
                return new TrainPlan[size];
            }
        };
    }

}
