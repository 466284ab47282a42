/*
 * Holds a reply on a dynamic state: the target user, the dynamic-state id and the reply text.
 */
package com.fenmetia.onlinept.model.http.body;

public class ReplyCommentBody {
    private String toUserId;
    private String dynamicStateId;
    private String content;

    /**
     * The arguments run toUserId, dynamicStateId, content. All three are Strings, so the compiler
     * cannot catch a swap at the call site.
     */
    public ReplyCommentBody(String toUserId, String dynamicStateId, String content) {
        this.toUserId = toUserId;
        this.dynamicStateId = dynamicStateId;
        this.content = content;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getDynamicStateId() {
        return dynamicStateId;
    }

    public void setDynamicStateId(String dynamicStateId) {
        this.dynamicStateId = dynamicStateId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
