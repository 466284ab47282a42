/*
 * Represents one video post with its counters, the viewer's flags toward it, and a nested
 * DynamicUserInfoDTOBean for the author's profile. All fields are plain mutable values. The flags
 * isCollect, isLike and relation are ints rather than booleans, so any value set is stored without
 * range checks. The author profile stays null until setDynamicUserInfoDTO is called.
 */
package com.fenmetia.onlinept.model.bean.moment;

/**
 * 视频的BEAN
 */

public class VideoData {
    private String dynamicStateId;//动态ID
    private String dynamicStateUrl;//视频的地址
    private String dynamicCoverUrl;//封面地址
    private String userId;
    private String dynamicStateContent;//动态描述
    /**
     * likeCount and commentCount are independent ints. Setting isLike leaves likeCount unchanged,
     * since no setter touches any field but its own.
     */
    private int likeCount;//点赞总数
    private int commentCount;//评论总数
    /**
     * isCollect, isLike and relation are 0 when never set, which matches the first listed value of
     * each.
     */
    private int isCollect;//0 不收藏 1收藏
    private int isLike;//0 不点赞 1点赞
    private int relation;//0 未关注 1已关注
    private int pageView;//阅读量
    /**
     * getDynamicUserInfoDTO returns this stored object itself, so changes made through it show up
     * in this bean.
     */
    private DynamicUserInfoDTOBean dynamicUserInfoDTO;

    public String getDynamicStateId() {
        return dynamicStateId;
    }

    public void setDynamicStateId(String dynamicStateId) {
        this.dynamicStateId = dynamicStateId;
    }

    public String getDynamicStateUrl() {
        return dynamicStateUrl;
    }

    public void setDynamicStateUrl(String dynamicStateUrl) {
        this.dynamicStateUrl = dynamicStateUrl;
    }

    public String getDynamicCoverUrl() {
        return dynamicCoverUrl;
    }

    public void setDynamicCoverUrl(String dynamicCoverUrl) {
        this.dynamicCoverUrl = dynamicCoverUrl;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDynamicStateContent() {
        return dynamicStateContent;
    }

    public void setDynamicStateContent(String dynamicStateContent) {
        this.dynamicStateContent = dynamicStateContent;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public DynamicUserInfoDTOBean getDynamicUserInfoDTO() {
        return dynamicUserInfoDTO;
    }

    public void setDynamicUserInfoDTO(DynamicUserInfoDTOBean dynamicUserInfoDTO) {
        this.dynamicUserInfoDTO = dynamicUserInfoDTO;
    }

    /**
     * A static nested class, so it can be built without a VideoData. Its int fields default to 0
     * and its Strings to null.
     */
    public static class DynamicUserInfoDTOBean {
        /**
         * 用户名
         */
        private String userName;
        /**
         * 是否教练
         */
        private int userIsCoach;
        /**
         * 用户头像
         */
        private String userAvarta;
        /**
         * 性别
         */
        private int userSex;
        /**
         * 等级
         */
        private String userRank;

        /**
         * userIsCoach is an int, not a boolean, and no allowed values are defined or checked here.
         */
        public int getUserIsCoach() {
            return userIsCoach;
        }

        public void setUserIsCoach(int userIsCoach) {
            this.userIsCoach = userIsCoach;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvarta() {
            return userAvarta;
        }

        public void setUserAvarta(String userAvarta) {
            this.userAvarta = userAvarta;
        }

        public int getUserSex() {
            return userSex;
        }

        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }

        /**
         * userRank is kept as a String while userIsCoach and userSex are ints, so it is never
         * compared as a number here.
         */
        public String getUserRank() {
            return userRank;
        }

        public void setUserRank(String userRank) {
            this.userRank = userRank;
        }
    }
}
