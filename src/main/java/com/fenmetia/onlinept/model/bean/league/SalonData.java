/*
 * Getter/setter bean for one salon event. Nothing here combines salonDate with startTime or
 * endTime, so building a full start instant is left to the caller.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 沙龙活动；salonDate 为毫秒，startTime / endTime 为时刻文字，cover 为相对路径。
 */
public class SalonData {

    private String salonId;
    private String salonName;
    /**
     * The path is relative, so a base address must be prepended before the image is loaded.
     */
    private String cover;
    /**
     * This is a long because millisecond values overflow an int. It reads as 0 when absent.
     */
    private long salonDate;
    private String startTime;
    private String endTime;

    public String getSalonId() {
        return salonId;
    }

    public void setSalonId(String salonId) {
        this.salonId = salonId;
    }

    public String getSalonName() {
        return salonName;
    }

    public void setSalonName(String salonName) {
        this.salonName = salonName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getSalonDate() {
        return salonDate;
    }

    public void setSalonDate(long salonDate) {
        this.salonDate = salonDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
