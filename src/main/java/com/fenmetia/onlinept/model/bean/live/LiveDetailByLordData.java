/*
 * Holds one live session's details in plain mutable fields, each with a getter and setter and no
 * checks or logic. Compared with LiveDetailData, it adds actualStartTime next to the scheduled
 * start and end. It keeps livePeople as an int, has no user name, avatar or relation, and is not
 * Parcelable.
 */
package com.fenmetia.onlinept.model.bean.live;

public class LiveDetailByLordData {
    private String liveId;
    private String liveTheme;
    private String liveAccount;
    private String liveUserOnlinePTId;
    private String liveLord;
    private String lordUserOnlinePTId;
    private String lordId;
    /**
     * The three long times are 0 until set, so these getters cannot tell a zero time from a
     * missing one.
     */
    private long liveStartTime;
    /**
     * actualStartTime is stored apart from liveStartTime, so the two can differ, and nothing here
     * orders either of them against liveEndTime.
     */
    private long actualStartTime;
    private long liveEndTime;
    /**
     * liveStatus accepts any int; no range or set of codes is enforced here.
     */
    private int liveStatus;
    /**
     * livePeople is an int here but a String in LiveDetailData, so copying between the two beans
     * needs a conversion.
     */
    private int livePeople;
    private String pushUrl;
    private String liveUrl;
    private String replayUrl;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTheme() {
        return liveTheme;
    }

    public void setLiveTheme(String liveTheme) {
        this.liveTheme = liveTheme;
    }

    public String getLiveAccount() {
        return liveAccount;
    }

    public void setLiveAccount(String liveAccount) {
        this.liveAccount = liveAccount;
    }

    public String getLiveUserOnlinePTId() {
        return liveUserOnlinePTId;
    }

    public void setLiveUserOnlinePTId(String liveUserOnlinePTId) {
        this.liveUserOnlinePTId = liveUserOnlinePTId;
    }

    public String getLiveLord() {
        return liveLord;
    }

    public void setLiveLord(String liveLord) {
        this.liveLord = liveLord;
    }

    public String getLordUserOnlinePTId() {
        return lordUserOnlinePTId;
    }

    public void setLordUserOnlinePTId(String lordUserOnlinePTId) {
        this.lordUserOnlinePTId = lordUserOnlinePTId;
    }

    public String getLordId() {
        return lordId;
    }

    public void setLordId(String lordId) {
        this.lordId = lordId;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public long getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(long actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(long liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLivePeople() {
        return livePeople;
    }

    public void setLivePeople(int livePeople) {
        this.livePeople = livePeople;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }
}
