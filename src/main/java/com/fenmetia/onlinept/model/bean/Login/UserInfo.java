/*
 * Plain profile record of the signed-in user, with one getter and setter per field and no checks,
 * so any field never set reads null or 0.
 */
package com.fenmetia.onlinept.model.bean.Login;

/**
 * 用户信息；SpManager 逐项保存和读取这些字段。
 */
public class UserInfo {

    private String userId;//用户ID
    /**
     * An int flag rather than a boolean; a value never set reads 0.
     */
    private int userIsCoach;//是否是教练
    private String countryCode;//国家编码，如 "+86"
    private String phone;//手机号
    private String openId;
    private String weiboId;
    private String userName;//用户名
    private String userAvarta;//用户头像
    /**
     * Height and weight are kept as text; nothing here parses them or fixes a unit.
     */
    private String userHeight;//身高
    private String userWeight;//体重
    /**
     * Only 1 has a meaning noted here; a value never set reads 0.
     */
    private int userSex;//1 男
    /**
     * An int level; this class enforces no range on it.
     */
    private int userRank;//用户等级
    private String coachType;//教练类型
    private String onlinePTId;//在线教练号
    /**
     * Kept as text, unlike the long times in the account beans; nothing here parses it.
     */
    private String joinTime;//加入时间
    /**
     * Held as given; this class neither checks nor refreshes it.
     */
    private String rongToken;
    /**
     * Another int flag; it reads 0 when never set.
     */
    private int isBdSales;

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

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public int getIsBdSales() {
        return isBdSales;
    }

    public void setIsBdSales(int isBdSales) {
        this.isBdSales = isBdSales;
    }

    @Override
    public String toString() {
        // Builds the text from only five fields, so the tokens, openId, weiboId, body data and
        // join time never appear in it.
        return "UserInfo{userId='" + userId + "', userName='" + userName + "', countryCode='" + countryCode
                + "', phone='" + phone + "', userIsCoach=" + userIsCoach + "}";
    }
}
