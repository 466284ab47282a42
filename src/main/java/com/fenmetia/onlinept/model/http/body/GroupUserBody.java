/*
 * Request body naming a group and the user ids leaving it; the list is kept by reference, not
 * copied.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

/**
 * 让 userIds 里的用户离开群（自己退群或群主移除成员）。
 */
public class GroupUserBody {

    private String groupId;
    private List<String> userIds;

    public GroupUserBody(String groupId, List<String> userIds) {
        this.groupId = groupId;
        this.userIds = userIds;
    }
}
