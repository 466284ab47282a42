/*
 * Carries one flat record that mixes descriptive strings with a period, an amount, start and end
 * values and three int fields: isBuy, lastDay and isMsg. It has no logic, and each setter stores
 * its argument unchanged. Several names repeat those in TrainingContentData.TrainCamp and
 * TrainCampDetail, but these are separate classes and nothing here copies values between them.
 */
package com.fenmetia.onlinept.model.bean.train;

public class TrainingDetailData {

    private String tmlTrainId;
    private String trainTitle;
    private String userGroupId;
    private String trainVideo;
    private String trainShare;
    private String organizationId;
    private int period;
    /**
     * Held as a double, so sums of amounts can pick up binary rounding; round before display or
     * equality checks.
     */
    private double amount;
    /**
     * Raw long values, with no unit and no order check in this class.
     */
    private long campStartDate;
    private long campEndDate;
    /**
     * isBuy and isMsg are ints, not booleans, so callers test them against numbers; an unset value
     * reads as 0.
     */
    private int isBuy;
    private int lastDay;
    private int isMsg;
    private String trainNote;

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

    public String getTrainNote() {
        return trainNote;
    }

    public void setTrainNote(String trainNote) {
        this.trainNote = trainNote;
    }
}
