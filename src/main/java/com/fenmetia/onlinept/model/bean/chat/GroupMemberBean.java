/*
 * Holds one group member as a list entry that Android can pass between components in a Parcel.
 * getItemType lets a multi-type list adapter pick a layout for each entry. The int constructor
 * builds entries that carry only a type, with every other field left at its default. writeToParcel
 * and the Parcel constructor must handle the seven fields in the same order, and CREATOR is how
 * Android rebuilds instances.
 */
package com.fenmetia.onlinept.model.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 群成员。itemType 0 为成员；成员宫格末尾的操作格用 new GroupMemberBean(1)（添加）和
 * new GroupMemberBean(2)（移除）。check 仅供删除页勾选。
 */
public class GroupMemberBean implements MultiItemEntity, Parcelable {

    private String userId;
    private String userName;
    private String userAvatar;
    private int isGroupOwner;
    private int isManager;
    /**
     * Plain UI state, but it is still written to the parcel, so a checked mark survives being
     * passed to another component.
     */
    private boolean check;
    private int itemType;

    public GroupMemberBean() {
    }

    /**
     * Leaves the three strings null and both int flags 0; only itemType is set.
     */
    public GroupMemberBean(int itemType) {
        this.itemType = itemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getIsGroupOwner() {
        return isGroupOwner;
    }

    public void setIsGroupOwner(int isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userAvatar);
        dest.writeInt(this.isGroupOwner);
        dest.writeInt(this.isManager);
        // No boolean is written directly here. The flag goes out as one byte, 1 or 0, and the
        // reader treats any nonzero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: three strings, two ints, one byte, one int.
     * A new field must go in the same position in both methods. Otherwise every later field is
     * read from the wrong place.
     */
    protected GroupMemberBean(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userAvatar = in.readString();
        this.isGroupOwner = in.readInt();
        this.isManager = in.readInt();
        this.check = in.readByte() != 0;
        this.itemType = in.readInt();
    }

    /**
     * Android looks up this static field by name when unmarshalling, and newArray supplies typed
     * arrays for parcelled arrays.
     */
    public static final Creator<GroupMemberBean> CREATOR = new Creator<GroupMemberBean>() {
        @Override
        public GroupMemberBean createFromParcel(Parcel source) {
            return new GroupMemberBean(source);
        }

        @Override
        public GroupMemberBean[] newArray(int size) {
            return new GroupMemberBean[size];
        }
    };
}
