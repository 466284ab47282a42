/*
 * Mutable holder for a group name and a list of avatar strings; both start null, and setAvatarList
 * keeps the caller's list reference without copying it, so later changes to that list show through
 * getAvatarList.
 */
package com.fenmetia.onlinept.model.bean.chat;

import java.util.List;

/**
 * 会话列表里一个群的名称和成员头像（用于拼合群头像），IMManager 按群 id 缓存。
 */
public class GroupListInfo {

    private String groupName;
    private List<String> avatarList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }
}
