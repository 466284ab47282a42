/*
 * Collects the values of one training punch record: ids of the camp detail, plan and video, the
 * punch date, duration, punch flag and text notes, all set through setters on a
 * default-constructed instance.
 */
package com.fenmetia.onlinept.model.http.body;

public class TrainingCommentBody {
    private String trainCampDetailId;
    private String trainPlanId;
    /**
     * punchDate is a raw long. Until setPunchDate runs it stays 0, as do the int fields
     * trainDuration and isPunch, since Java zero-fills primitive fields.
     */
    private long punchDate;
    private String punchVideoId;
    private String videoName;
    private int trainDuration;
    /**
     * isPunch is an int rather than a boolean, so any int can be stored, and this class does not
     * restrict it to particular values.
     */
    private int isPunch;
    private String punchMsg;
    private String trainNote;

    public String getTrainCampDetailId() {
        return trainCampDetailId;
    }

    public void setTrainCampDetailId(String trainCampDetailId) {
        this.trainCampDetailId = trainCampDetailId;
    }

    public String getTrainPlanId() {
        return trainPlanId;
    }

    public void setTrainPlanId(String trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(long punchDate) {
        this.punchDate = punchDate;
    }

    public String getPunchVideoId() {
        return punchVideoId;
    }

    public void setPunchVideoId(String punchVideoId) {
        this.punchVideoId = punchVideoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(int trainDuration) {
        this.trainDuration = trainDuration;
    }


    public int getIsPunch() {
        return isPunch;
    }

    public void setIsPunch(int isPunch) {
        this.isPunch = isPunch;
    }

    public String getPunchMsg() {
        return punchMsg;
    }

    public void setPunchMsg(String punchMsg) {
        this.punchMsg = punchMsg;
    }

    public String getTrainNote() {
        return trainNote;
    }

    public void setTrainNote(String trainNote) {
        this.trainNote = trainNote;
    }
}
