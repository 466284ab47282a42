package com.fenmetia.onlinept.model.bean.message;

import java.util.List;

/**
 * 赞和评论消息，分页
 */
public class StarCommentData {

    /**
     * hasNextPage false means this is the last page.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One like or comment on a moment of the user.
     */
    public static class ListBean {

        /**
         * 1 is a comment (opens the reply thread); any other value is a like.
         */
        private int type;
        private String userId;//点赞或评论的人
        private String nickName;
        private String avatar;
        private String content;
        /**
         * Already formatted for display.
         */
        private String time;
        private String dynamicStateId;//动态的ID
        /**
         * Id of the comment or of the like, depending on type.
         */
        private String commentOrLikeId;
        /**
         * 动态的图片，只显示第一张
         */
        private List<String> dynamicStateUrl;

        /**
         * A default 0 reads as a like, because only 1 is treated as a comment.
         */
        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getDynamicStateId() {
            return dynamicStateId;
        }

        public String getCommentOrLikeId() {
            return commentOrLikeId;
        }

        public List<String> getDynamicStateUrl() {
            return dynamicStateUrl;
        }
    }
}
