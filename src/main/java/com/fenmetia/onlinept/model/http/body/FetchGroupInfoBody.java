/*
 * Request body naming a group and a user, both fixed by the constructor.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 查询某用户在某群里的信息。
 */
public class FetchGroupInfoBody {

    private String groupId;
    private String userId;

    public FetchGroupInfoBody(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }
}
