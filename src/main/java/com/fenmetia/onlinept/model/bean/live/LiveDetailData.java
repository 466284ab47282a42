/*
 * Carries a live session's details plus a user name, avatar and relation, and implements
 * Parcelable so it can be flattened into an Android Parcel. writeToParcel writes the fields in a
 * fixed order. The protected Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order. The getters and setters are plain field accessors with no checks.
 */
package com.fenmetia.onlinept.model.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveDetailData implements Parcelable {
    private String liveId;
    private String liveTheme;
    private String liveAccount;
    private String liveUserOnlinePTId;
    private String liveLord;
    private String lordUserOnlinePTId;
    private String lordId;
    private long liveStartTime;
    private long liveEndTime;
    private int liveStatus;
    /**
     * livePeople is a String here, unlike the int in LiveDetailByLordData, and it is parcelled
     * with writeString and readString to match.
     */
    private String livePeople;
    private String pushUrl;
    private String liveUrl;
    private String replayUrl;
    private String userName;
    private String userAvarta;
    /**
     * relation is parcelled as a plain int, so any value set is carried through unchanged, and it
     * is 0 when never set.
     */
    private int relation;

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

    public String getLivePeople() {
        return livePeople;
    }

    public void setLivePeople(String livePeople) {
        this.livePeople = livePeople;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvarta() {
        return userAvarta;
    }

    public void setUserAvarta(String userAvarta) {
        this.userAvarta = userAvarta;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. Each write must be matched by a read of the same type at
     * the same position in the Parcel constructor, or every later field is read from the wrong
     * bytes. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveId);
        dest.writeString(this.liveTheme);
        dest.writeString(this.liveAccount);
        dest.writeString(this.liveUserOnlinePTId);
        dest.writeString(this.liveLord);
        dest.writeString(this.lordUserOnlinePTId);
        dest.writeString(this.lordId);
        dest.writeLong(this.liveStartTime);
        dest.writeLong(this.liveEndTime);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.livePeople);
        dest.writeString(this.pushUrl);
        dest.writeString(this.replayUrl);
        dest.writeString(this.userName);
        dest.writeString(this.userAvarta);
        dest.writeInt(this.relation);
        // liveUrl is written last, after relation, though its accessors sit elsewhere in the
        // class. The constructor also reads it last, so a new field must be appended at the same
        // position in both places.
        dest.writeString(this.liveUrl);
    }

    /**
     * Leaves every String null and every number 0 until the setters are called.
     */
    public LiveDetailData() {
    }

    /**
     * Rebuilds an instance from data laid down by writeToParcel. readString returns null for a
     * String that was written as null, so null fields survive the round trip.
     */
    protected LiveDetailData(Parcel in) {
        this.liveId = in.readString();
        this.liveTheme = in.readString();
        this.liveAccount = in.readString();
        this.liveUserOnlinePTId = in.readString();
        this.liveLord = in.readString();
        this.lordUserOnlinePTId = in.readString();
        this.lordId = in.readString();
        this.liveStartTime = in.readLong();
        this.liveEndTime = in.readLong();
        this.liveStatus = in.readInt();
        this.livePeople = in.readString();
        this.pushUrl = in.readString();
        this.replayUrl = in.readString();
        this.userName = in.readString();
        this.userAvarta = in.readString();
        this.relation = in.readInt();
        this.liveUrl = in.readString();
    }

    /**
     * Android looks up a public static field with exactly this name when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<LiveDetailData> CREATOR = new Parcelable.Creator<LiveDetailData>() {
        @Override
        public LiveDetailData createFromParcel(Parcel source) {
            return new LiveDetailData(source);
        }

        @Override
        public LiveDetailData[] newArray(int size) {
            return new LiveDetailData[size];
        }
    };
}
