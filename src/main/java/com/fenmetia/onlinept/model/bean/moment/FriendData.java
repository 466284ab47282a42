/*
 * Parses one page of people for the follow, fan or friend lists, with a page number, a total and a
 * next-page flag. Most server fields have only getters. relationshipType, check and enable also
 * have setters, so a screen can change them in place after a follow action or a pick without
 * reloading the page.
 */
package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 关注、粉丝或好友列表，分页
 */
public class FriendData {

    private int pageNum;
    /**
     * This is kept apart from list, and no check ties it to list.size().
     */
    private int total;
    private boolean hasNextPage;
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String userId;
        private String userName;
        private String userAvatar;
        private int userSex;//1 男
        private int isOrganization;//1 机构
        /**
         * 0 未关注, 1 关注了对方, 2 被对方关注, 3 互相关注
         */
        private int relationshipType;
        /**
         * Local state of the add-member screen: picked, and still pickable (false for people
         * already in the group). Not sent by the server.
         */
        private boolean check;
        /**
         * This starts as true, so everyone is pickable until setEnable(false) is called.
         */
        private boolean enable = true;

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

        public int getIsOrganization() {
            return isOrganization;
        }

        public int getRelationshipType() {
            return relationshipType;
        }

        public void setRelationshipType(int relationshipType) {
            this.relationshipType = relationshipType;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * setCheck does not look at enable, so a disabled row can still be marked as picked if a
         * caller allows it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
