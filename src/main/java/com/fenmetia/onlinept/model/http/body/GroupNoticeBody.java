/*
 * Request body carrying a group id and its new notice text, set at construction.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 修改群公告。
 */
public class GroupNoticeBody {

    private String groupId;
    private String groupNotice;

    public GroupNoticeBody(String groupId, String groupNotice) {
        this.groupId = groupId;
        this.groupNotice = groupNotice;
    }
}
