/*
 * Pairs a group id with the user-name text to search for, both fixed at construction.
 */
package com.fenmetia.onlinept.model.http.body;

public class SearchGroupMemberBody {

    private String groupId;
    private String userName;

    public SearchGroupMemberBody(String groupId, String userName) {
        this.groupId = groupId;
        this.userName = userName;
    }
}
