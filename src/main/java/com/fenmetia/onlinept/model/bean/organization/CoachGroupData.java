/*
 * Holds a group's name, coach count and id. All three are set once through the constructor and
 * exposed by getters only, so a new name needs a new instance.
 */
package com.fenmetia.onlinept.model.bean.organization;

/**
 * 教练分组（列表的组头），也作修改分组名的请求体
 */
public class CoachGroupData {

    private String groupName;
    private int number;//组内教练数
    private String groupId;

    public CoachGroupData(String groupName, int number, String groupId) {
        this.groupName = groupName;
        this.number = number;
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getNumber() {
        return number;
    }

    public String getGroupId() {
        return groupId;
    }
}
