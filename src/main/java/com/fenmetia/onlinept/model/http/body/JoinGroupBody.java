/*
 * Pairs a group id and a user id for a join request.
 */
package com.fenmetia.onlinept.model.http.body;

public class JoinGroupBody {

    private String userId;
    private String groupId;

    /**
     * The constructor takes groupId first, the reverse of the field order.
     */
    public JoinGroupBody(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }
}
