/*
 * Request body naming a group, a member, and whether to grant or revoke admin, fixed at
 * construction.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 设置或取消群管理员，isManager 1 为设置，0 为取消。
 */
public class SetAdminBody {

    private String groupId;
    private String userId;
    private int isManager;

    public SetAdminBody(String groupId, String userId, int isManager) {
        this.groupId = groupId;
        this.userId = userId;
        this.isManager = isManager;
    }
}
