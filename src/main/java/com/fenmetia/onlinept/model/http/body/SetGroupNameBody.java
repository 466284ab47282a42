/*
 * Request body with a group id and its new name, set at construction.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 修改群名称。
 */
public class SetGroupNameBody {

    private String groupId;
    private String groupName;

    public SetGroupNameBody(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }
}
