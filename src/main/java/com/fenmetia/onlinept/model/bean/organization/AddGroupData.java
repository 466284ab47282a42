/*
 * Carries only the new group's name, set once in the constructor and never exposed by a getter.
 */
package com.fenmetia.onlinept.model.bean.organization;

/**
 * 新建教练分组的请求体
 */
public class AddGroupData {

    private String groupName;

    public AddGroupData(String groupName) {
        this.groupName = groupName;
    }
}
