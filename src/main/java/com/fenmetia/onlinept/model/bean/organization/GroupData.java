/*
 * Holds a group's id and name for picking a group. Both have getters only and are null until set.
 */
package com.fenmetia.onlinept.model.bean.organization;

/**
 * 教练分组，供选择
 */
public class GroupData {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
