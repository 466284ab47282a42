/*
 * Models one dynamic post together with the replies to it, as post fields plus a list of nested
 * CommentatorInfoListBean entries. Both classes are plain mutable holders. The getters hand back
 * the stored lists themselves, so changing a returned list changes this bean. Both lists are null,
 * not empty, until their setters run.
 */
package com.fenmetia.onlinept.model.bean.message;

import java.util.List;

public class ReplyCommentData {

    /**
     * 动态的ID
     */
    private String dynamicStateId;
    /**
     * 动态内容
     */
    private String dynamicStateContent;
    /**
     * dynamicStateTime is a String, while each reply stores its time as a long, so the two cannot
     * be compared without parsing.
     */
    private String dynamicStateTime;
    /**
     * This holds a list of URLs, whereas MomentData and VideoData keep a single String under the
     * same name.
     */
    private List<String> dynamicStateUrl;
    /**
     * 回复的人
     */
    private List<CommentatorInfoListBean> commentatorInfoList;

    public String getDynamicStateId() {
        return dynamicStateId;
    }

    public void setDynamicStateId(String dynamicStateId) {
        this.dynamicStateId = dynamicStateId;
    }

    public List<String> getDynamicStateUrl() {
        return dynamicStateUrl;
    }

    public void setDynamicStateUrl(List<String> dynamicStateUrl) {
        this.dynamicStateUrl = dynamicStateUrl;
    }

    public String getDynamicStateContent() {
        return dynamicStateContent;
    }

    public void setDynamicStateContent(String dynamicStateContent) {
        this.dynamicStateContent = dynamicStateContent;
    }

    public String getDynamicStateTime() {
        return dynamicStateTime;
    }

    public void setDynamicStateTime(String dynamicStateTime) {
        this.dynamicStateTime = dynamicStateTime;
    }

    public List<CommentatorInfoListBean> getCommentatorInfoList() {
        return commentatorInfoList;
    }

    public void setCommentatorInfoList(List<CommentatorInfoListBean> commentatorInfoList) {
        this.commentatorInfoList = commentatorInfoList;
    }

    /**
     * A static nested class, so entries can be built without an enclosing ReplyCommentData. Each
     * entry names both the commentator and the receiver of one reply.
     */
    public static class CommentatorInfoListBean {

        private String avatar;
        private String commentatorName;
        private String receiverName;
        private String content;
        /**
         * time is 0 when never set.
         */
        private long time;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCommentatorName() {
            return commentatorName;
        }

        public void setCommentatorName(String commentatorName) {
            this.commentatorName = commentatorName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
