/*
 * Models the moments home page: a list of suggested users to follow, and one page of moments with
 * flags that tell whether another page can be loaded. Only a suggested user's relationshipType has
 * a setter, so it is the one value here that can change after the data is read.
 */
package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 动态首页：推荐关注的人和一页动态
 */
public class MomentListData {

    private List<FocusStarBean> focusStar;//推荐关注
    /**
     * Paging wrapper. The moments themselves are MomentData items in its list. It is null until
     * set.
     */
    private DynamicStateBean dynamicState;

    public List<FocusStarBean> getFocusStar() {
        return focusStar;
    }

    public DynamicStateBean getDynamicState() {
        return dynamicState;
    }

    /**
     * A suggested user to follow.
     */
    public static class FocusStarBean {

        private String userId;
        private String userName;
        private String userAvatar;
        private int userSex;//1 男
        /**
         * 0 不显示关注按钮, 1 已关注, 2 未关注, 3 互相关注
         */
        private int relationshipType;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public int getUserSex() {
            return userSex;
        }

        public int getRelationshipType() {
            return relationshipType;
        }

        /**
         * Changes the relationship on this object in place, for example from 2 to 1, with no
         * reload of the page.
         */
        public void setRelationshipType(int relationshipType) {
            this.relationshipType = relationshipType;
        }
    }

    /**
     * One page of moments.
     */
    public static class DynamicStateBean {

        private boolean isFirstPage;
        private boolean hasNextPage;
        private List<MomentData> list;

        /**
         * The field keeps its "is" prefix, so the getter reads isIsFirstPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<MomentData> getList() {
            return list;
        }
    }
}
