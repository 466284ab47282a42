/*
 * Parses a user's home page from one reply: profile fields, follow counts, the relationship to the
 * viewer, and a first page of moments nested in HomeDynamicBOListBean. Only relationshipType has a
 * setter, so the screen can update it in place after following or unfollowing. The counts stay as
 * loaded.
 */
package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 个人主页：用户信息、关注关系和他的动态（分页）
 */
public class HomePageData {

    private String userId;
    private String userName;
    private String userAvarta;//用户头像
    private int userSex;//1 男
    private int isOrganization;//1 机构
    /**
     * This is text as sent, not a timestamp.
     */
    private String joinTime;
    /**
     * 0 自己（不显示关注按钮）, 1 已关注, 2 未关注（显示加关注）, 3 互相关注
     */
    private int relationshipType;
    private int dynamicNum;//动态数
    private int fansNum;//粉丝数
    private int focusNum;//关注数
    /**
     * This is null when absent, so check it before reading its list.
     */
    private HomeDynamicBOListBean homeDynamicBOList;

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

    public int getIsOrganization() {
        return isOrganization;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public int getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(int relationshipType) {
        this.relationshipType = relationshipType;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public HomeDynamicBOListBean getHomeDynamicBOList() {
        return homeDynamicBOList;
    }

    /**
     * One page of the user's moments.
     */
    public static class HomeDynamicBOListBean {

        private boolean hasNextPage;
        /**
         * These are the same MomentData rows that CollectData uses.
         */
        private List<MomentData> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<MomentData> getList() {
            return list;
        }
    }
}
