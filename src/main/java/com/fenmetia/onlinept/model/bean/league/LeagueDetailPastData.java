/*
 * Carries the data for a past league's detail as two nested records: a template result that
 * describes the league, and a user record held in loginBO. Both nested classes are plain holders
 * with one getter and one setter per field and no checks. Every field keeps whatever was last set,
 * and stays null for objects or zero for numbers until then. The outer toString calls the nested
 * toString methods, so logging the outer object prints every field of both records, phone and ids
 * included.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * Neither nested record is created by default, so both getters return null until their setters
 * run, and callers must null-check before reading nested fields.
 */
public class LeagueDetailPastData {

    /**
     * League part of this detail; it is only filled through setLeagueTemplateResultVO.
     */
    private LeagueDetailPastTemplateResultBean leagueTemplateResultVO;
    /**
     * User record for this detail, held under the name loginBO; the toString below prints it in
     * full.
     */
    private LeagueDetailPastUserinfoBean loginBO;

    public LeagueDetailPastTemplateResultBean getLeagueTemplateResultVO() {
        return leagueTemplateResultVO;
    }

    public void setLeagueTemplateResultVO(LeagueDetailPastTemplateResultBean leagueTemplateResultVO) {
        this.leagueTemplateResultVO = leagueTemplateResultVO;
    }

    @Override
    public String toString() {
        // Builds text by string concatenation. A null nested record prints as the word null
        // instead of throwing, because concatenation turns null into text.
        return "LeagueDetailPastData{" +
                "leagueTemplateResultVO=" + leagueTemplateResultVO +
                ", loginBO=" + loginBO +
                '}';
    }

    public LeagueDetailPastUserinfoBean getLoginBO() {
        return loginBO;
    }

    public void setLoginBO(LeagueDetailPastUserinfoBean loginBO) {
        this.loginBO = loginBO;
    }

    /**
     * Static nested class, so it can be built and filled without an instance of the outer class.
     */
    public static class LeagueDetailPastTemplateResultBean {
        /**
         * tmlLeagueId : 联赛id
         * userId : 联赛组局人id
         * tmlLeagueName : 联赛模版名称
         * tmlLeagueType : 联赛模版类型
         * tmlImgs : 联赛模版图片
         * purchaseCount : 购买人数
         * createTime : 创建时间
         * tmlLeagueNote : 联赛简介
         * imgs : 联赛图片地址列表
         */

        private String tmlLeagueId;
        private String userId;
        private String tmlLeagueName;
        private String tmlLeagueType;
        /**
         * A single String kept apart from the imgs list below; nothing here splits, joins or syncs
         * the two.
         */
        private String tmlImgs;
        /**
         * Primitive int, so a missing value reads as 0, and an unset count can't be told apart
         * from a real count of zero.
         */
        private int purchaseCount;
        /**
         * A long that defaults to 0 when unset; this code doesn't fix its unit.
         */
        private long createTime;
        private String tmlLeagueNote;
        /**
         * May be null. The setter stores the caller's list reference itself, so later changes to
         * that list show up here and the other way round.
         */
        private List<String> imgs;

        public String getTmlLeagueId() {
            return tmlLeagueId;
        }

        public void setTmlLeagueId(String tmlLeagueId) {
            this.tmlLeagueId = tmlLeagueId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTmlLeagueName() {
            return tmlLeagueName;
        }

        public void setTmlLeagueName(String tmlLeagueName) {
            this.tmlLeagueName = tmlLeagueName;
        }

        public String getTmlLeagueType() {
            return tmlLeagueType;
        }

        public void setTmlLeagueType(String tmlLeagueType) {
            this.tmlLeagueType = tmlLeagueType;
        }

        public String getTmlImgs() {
            return tmlImgs;
        }

        public void setTmlImgs(String tmlImgs) {
            this.tmlImgs = tmlImgs;
        }

        public int getPurchaseCount() {
            return purchaseCount;
        }

        public void setPurchaseCount(int purchaseCount) {
            this.purchaseCount = purchaseCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTmlLeagueNote() {
            return tmlLeagueNote;
        }

        public void setTmlLeagueNote(String tmlLeagueNote) {
            this.tmlLeagueNote = tmlLeagueNote;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public String toString() {
            // Most text fields are wrapped in single quotes, while numbers and the imgs list print
            // bare, the list through its own toString, such as [a, b].
            return "LeagueDetailPastTemplateResult{" +
                    "tmlLeagueId='" + tmlLeagueId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", tmlLeagueName='" + tmlLeagueName + '\'' +
                    ", tmlLeagueType='" + tmlLeagueType + '\'' +
                    ", tmlImgs='" + tmlImgs + '\'' +
                    ", purchaseCount=" + purchaseCount +
                    ", createTime=" + createTime +
                    ", tmlLeagueNote=" + tmlLeagueNote +
                    ", imgs=" + imgs +
                    '}';
        }
    }

    /**
     * User record; like the template class, it only stores values and holds no logic.
     */
    public static class LeagueDetailPastUserinfoBean {


        /**
         * userId : 用户id
         * userIsCoach : 是否为教练
         * countryCode : 区号
         * phone : 电话号码
         * openId : 微信id
         * weiboId : 微博登录id
         * userName : 用户姓名
         * userAvarta : 用户头像
         * userHeight : 身高
         * userWeight : 体重
         * userSex : 用户性别
         * userRank : 用户等级
         * coachType : 教练类型
         * onlinePTId : onlinePT编号
         * joinTime : 加入组织的时间
         */

        private String userId;
        /**
         * An int rather than a boolean; no code here maps its values to yes or no, and it reads 0
         * until set.
         */
        private int userIsCoach;
        private String countryCode;
        private String phone;
        private String openId;
        private String weiboId;
        private String userName;
        private String userAvarta;
        /**
         * Height and weight are kept as text, not numbers, so any parsing or units are left to the
         * caller.
         */
        private String userHeight;
        private String userWeight;
        /**
         * userSex and userRank default to 0, so an unset value reads the same as a real 0.
         */
        private int userSex;
        private int userRank;
        private String coachType;
        private String onlinePTId;
        /**
         * joinTime is a String here, unlike the long createTime in the template class, so the two
         * times can't be compared without converting one of them.
         */
        private String joinTime;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getUserIsCoach() {
            return userIsCoach;
        }

        public void setUserIsCoach(int userIsCoach) {
            this.userIsCoach = userIsCoach;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getWeiboId() {
            return weiboId;
        }

        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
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

        public String getUserHeight() {
            return userHeight;
        }

        public void setUserHeight(String userHeight) {
            this.userHeight = userHeight;
        }

        public String getUserWeight() {
            return userWeight;
        }

        public void setUserWeight(String userWeight) {
            this.userWeight = userWeight;
        }

        public int getUserSex() {
            return userSex;
        }

        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }

        public int getUserRank() {
            return userRank;
        }

        public void setUserRank(int userRank) {
            this.userRank = userRank;
        }

        public String getCoachType() {
            return coachType;
        }

        public void setCoachType(String coachType) {
            this.coachType = coachType;
        }

        public String getOnlinePTId() {
            return onlinePTId;
        }

        public void setOnlinePTId(String onlinePTId) {
            this.onlinePTId = onlinePTId;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        @Override
        public String toString() {
            // Prints every field, including phone, openId and weiboId, so passing this object or
            // its outer holder to a log writes those values out.
            return "LeagueDetailPastUserinfoBean{" +
                    "userId='" + userId + '\'' +
                    ", userIsCoach=" + userIsCoach +
                    ", countryCode='" + countryCode + '\'' +
                    ", phone='" + phone + '\'' +
                    ", openId='" + openId + '\'' +
                    ", weiboId='" + weiboId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userAvarta='" + userAvarta + '\'' +
                    ", userHeight='" + userHeight + '\'' +
                    ", userWeight='" + userWeight + '\'' +
                    ", userSex=" + userSex +
                    ", userRank=" + userRank +
                    ", coachType='" + coachType + '\'' +
                    ", onlinePTId='" + onlinePTId + '\'' +
                    ", joinTime='" + joinTime + '\'' +
                    '}';
        }
    }
}
