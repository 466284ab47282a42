package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 动态详情，带一页评论
 */
public class MomentDetailData {

    private String dynamicStateId;//动态的id
    private String dynamicContent;//动态内容
    /**
     * Image URLs, or a single video URL when isVideo is 1.
     */
    private List<String> dynamicUrl;
    private int isVideo;//1 视频
    private String dynamicCity;//动态城市
    /**
     * Already formatted for display.
     */
    private String dynamicTime;
    private String userId;
    private String userName;
    private String userAvarta;//用户头像
    private int userSex;//1 男
    private String userRank;
    private int isOrganization;//1 机构
    /**
     * Same values as HomePageData: 0 is the user's own moment (the menu offers delete), 1 已关注,
     * 2 未关注, 3 互相关注.
     */
    private int relationshipType;
    private int likeNum;//点赞数
    private int commentNum;//评论数
    /**
     * Like MomentData.isLike, each of these has two accessor pairs (isIsLike and isLike) over the
     * same field.
     */
    private boolean isLike;
    private boolean isCollect;
    /**
     * Embedded page of comments; it has the same type as the comment-paging answer, so later pages
     * parse into the same bean.
     */
    private DynamicCommentBOListBean dynamicCommentBOList;

    public String getDynamicStateId() {
        return dynamicStateId;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public List<String> getDynamicUrl() {
        return dynamicUrl;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getDynamicCity() {
        return dynamicCity;
    }

    public String getDynamicTime() {
        return dynamicTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvarta() {
        return userAvarta;
    }

    public int getUserSex() {
        return userSex;
    }

    public String getUserRank() {
        return userRank;
    }

    public int getIsOrganization() {
        return isOrganization;
    }

    public int getRelationshipType() {
        return relationshipType;
    }

    /**
     * Setters exist only for relationshipType, likeNum, isLike and isCollect; every other field
     * stays as parsed.
     */
    public void setRelationshipType(int relationshipType) {
        this.relationshipType = relationshipType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Stored as given, with no lower bound; keeping it in step with isLike is left to the caller.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    /**
     * Reads the same field as isIsLike; setIsLike is the only writer for both.
     */
    public boolean isLike() {
        return isLike;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Reads the same field as isIsCollect; setIsCollect is the only writer for both.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public DynamicCommentBOListBean getDynamicCommentBOList() {
        return dynamicCommentBOList;
    }

    /**
     * One page of comments; also the whole answer of the comment-paging call.
     */
    public static class DynamicCommentBOListBean {

        private int pageNum;
        private int total;
        private boolean firstPage;
        private boolean hasNextPage;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotal() {
            return total;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        /**
         * Use this flag, not the size of list, to decide whether to ask for another page.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One comment or reply in the page.
         */
        public static class ListBean {

            /**
             * 1 is a comment on the moment; any other value is a reply to toUserName.
             */
            private int type;
            private String userId;
            private String userName;
            private String userAvarta;
            private String toUserName;
            private String content;
            /**
             * Already formatted for display.
             */
            private String time;

            public int getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserAvarta() {
                return userAvarta;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
