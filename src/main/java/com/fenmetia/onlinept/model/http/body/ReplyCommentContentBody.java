/*
 * Holds a dynamic-state id, a target user id and a comment-or-like id, set by the constructor and
 * changeable through setters.
 */
package com.fenmetia.onlinept.model.http.body;

public class ReplyCommentContentBody {

    private String dynamicStateId;
    private String toUserId;
    private String commentOrLikeId;

    /**
     * The order here is dynamicStateId, toUserId, commentOrLikeId, unlike ReplyCommentBody, which
     * puts toUserId first. All are Strings, so a swap still compiles.
     */
    public ReplyCommentContentBody(String dynamicStateId, String toUserId, String commentOrLikeId) {
        this.dynamicStateId = dynamicStateId;
        this.toUserId = toUserId;
        this.commentOrLikeId = commentOrLikeId;
    }

    public String getDynamicStateId() {
        return dynamicStateId;
    }

    public void setDynamicStateId(String dynamicStateId) {
        this.dynamicStateId = dynamicStateId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getCommentOrLikeId() {
        return commentOrLikeId;
    }

    public void setCommentOrLikeId(String commentOrLikeId) {
        this.commentOrLikeId = commentOrLikeId;
    }


}
