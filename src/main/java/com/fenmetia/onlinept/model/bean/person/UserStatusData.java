/*
 * Holds a user's status: the counters dynamicNum, fansNum, focusNum and friendNum, a live ID, and
 * a set of int flags for roles and checks such as coach, review, phone binding, site and sales.
 * Each member is a plain field with its getter and setter. No logic links the fields, so any rule
 * between them has to be enforced by the callers.
 */
package com.fenmetia.onlinept.model.bean.person;

/**
 * 用户动态状态
 */

public class UserStatusData {

    private int dynamicNum;
    private int fansNum;
    private int focusNum;
    private int friendNum;
    /**
     * certified and the is-style flags below are ints, not booleans; they default to 0, accept any
     * value, and the code gives no particular number a meaning.
     */
    private int certified;
    /**
     * Nothing here ties isLive to liveId, and liveId stays null until set, whatever isLive holds.
     */
    private int isLive;
    private String liveId;
    private int isCoachReview;
    private int isCoach;
    private int isBoundPhone;
    private int firstApplyButNotPass;
    private int isSite;
    private int isBdSales;
    private int isOptionalSite;

    public int getIsOptionalSite() {
        return isOptionalSite;
    }

    public void setIsOptionalSite(int isOptionalSite) {
        this.isOptionalSite = isOptionalSite;
    }

    public int getIsBdSales() {
        return isBdSales;
    }

    public void setIsBdSales(int isBdSales) {
        this.isBdSales = isBdSales;
    }

    public int getIsSite() {
        return isSite;
    }

    public void setIsSite(int isSite) {
        this.isSite = isSite;
    }

    public int getFirstApplyButNotPass() {
        return firstApplyButNotPass;
    }

    public void setFirstApplyButNotPass(int firstApplyButNotPass) {
        this.firstApplyButNotPass = firstApplyButNotPass;
    }

    public int getIsBoundPhone() {
        return isBoundPhone;
    }

    public void setIsBoundPhone(int isBoundPhone) {
        this.isBoundPhone = isBoundPhone;
    }

    public int getIsCoach() {
        return isCoach;
    }

    public void setIsCoach(int isCoach) {
        this.isCoach = isCoach;
    }

    public int getCertified() {
        return certified;
    }

    public int getIsCoachReview() {
        return isCoachReview;
    }

    public void setIsCoachReview(int isCoachReview) {
        this.isCoachReview = isCoachReview;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
