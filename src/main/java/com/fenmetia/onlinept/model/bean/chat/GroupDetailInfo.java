/*
 * Group chat detail that can be written into a Parcel and rebuilt from one. writeToParcel writes
 * the five scalar fields and then the manager list. The Parcel constructor reads them back in that
 * same order, rebuilding each manager through GroupManagerVOSBean.CREATOR. The nested bean follows
 * the same pattern for its three strings.
 */
package com.fenmetia.onlinept.model.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 群聊详情，经 Intent 以 Parcelable 传给成员页。isGroupOwner / isManager 为 1 表示是。
 */
public class GroupDetailInfo implements Parcelable {

    private String groupId;
    private String groupName;
    private String groupNotice;
    private int isGroupOwner;
    private int isManager;
    /**
     * The element type must itself be Parcelable for writeTypedList and createTypedArrayList to
     * handle it.
     */
    private List<GroupManagerVOSBean> groupManagerVOS;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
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

    public List<GroupManagerVOSBean> getGroupManagerVOS() {
        return groupManagerVOS;
    }

    public void setGroupManagerVOS(List<GroupManagerVOSBean> groupManagerVOS) {
        this.groupManagerVOS = groupManagerVOS;
    }

    /**
     * The public no-arg constructor lets code build an instance and fill it through the setters;
     * the protected Parcel constructor serves CREATOR.
     */
    public GroupDetailInfo() {
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract: the Parcel constructor must read the same types in the same
        // order, or every later field is misread.
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupNotice);
        dest.writeInt(this.isGroupOwner);
        dest.writeInt(this.isManager);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.groupManagerVOS);
    }

    protected GroupDetailInfo(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.groupNotice = in.readString();
        this.isGroupOwner = in.readInt();
        this.isManager = in.readInt();
        // Needs the nested class's CREATOR to rebuild each manager.
        this.groupManagerVOS = in.createTypedArrayList(GroupManagerVOSBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name.
     */
    public static final Creator<GroupDetailInfo> CREATOR = new Creator<GroupDetailInfo>() {
        @Override
        public GroupDetailInfo createFromParcel(Parcel source) {
            return new GroupDetailInfo(source);
        }

        @Override
        public GroupDetailInfo[] newArray(int size) {
            // Only allocates; the elements start null.
            return new GroupDetailInfo[size];
        }
    };

    /**
     * 一位群管理员。
     */
    public static class GroupManagerVOSBean implements Parcelable {

        /**
         * Three strings, written and read in the order userId, userName, avatar.
         */
        private String userId;
        private String userName;
        private String avatar;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public GroupManagerVOSBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the reads in the Parcel constructor below.
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.avatar);
        }

        protected GroupManagerVOSBean(Parcel in) {
            this.userId = in.readString();
            this.userName = in.readString();
            this.avatar = in.readString();
        }

        /**
         * Used by GroupDetailInfo's Parcel constructor to rebuild each list element.
         */
        public static final Creator<GroupManagerVOSBean> CREATOR = new Creator<GroupManagerVOSBean>() {
            @Override
            public GroupManagerVOSBean createFromParcel(Parcel source) {
                return new GroupManagerVOSBean(source);
            }

            @Override
            public GroupManagerVOSBean[] newArray(int size) {
                return new GroupManagerVOSBean[size];
            }
        };
    }
}
