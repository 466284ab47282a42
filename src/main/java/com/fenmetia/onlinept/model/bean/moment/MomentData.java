/*
 * Holds one dynamic post for display, combining content, media, location, author and engagement
 * fields as plain mutable values with no derived logic. Picture and video media sit side by side
 * in dynamicUrl and dynamicStateUrl. isVideo is kept as a separate int, and nothing here ties its
 * value to which URL is filled in.
 */
package com.fenmetia.onlinept.model.bean.moment;

public class MomentData {
    /**
     * status is 0 when never set, which is neither of the two listed values.
     */
    private int status;//1 上架; 2 下架
    private long createTime;
    private long updateTime;
    private String dynamicUrl;//图片url
    /**
     * coverUrl and dynamicStateUrl are independent Strings, and nothing here requires a cover when
     * a video URL is set.
     */
    private String coverUrl;///视频封面
    private String dynamicStateContent;//动态内容
    private String dynamicStateId;//该动态的id
    private String dynamicStateLocation;//动态拍摄位置
    private String dynamicStateUrl;//视频url
    private String dynamicStateAddress;//动态拍摄地名
    private String dynamicCity;//动态城市
    /**
     * isVideo is an int rather than a boolean, and this class neither defines nor checks its
     * values.
     */
    private int isVideo;
    private String dynamicContent;//分享动态的内容
    private String userId;
    private String userName;//用户名
    private String userAvarta;//用户头像
    /**
     * likeNum and distance are stored as Strings, so any arithmetic on them needs parsing first,
     * while pageView below is an int.
     */
    private String likeNum;//点赞数量
    private String distance;//距离
    /**
     * Two accessor pairs, isIsLike/setIsLike and isLike/setLike, all read or write this one field.
     * A value set through either pair is seen through both.
     */
    private boolean isLike;
    /**
     * width and height are 0 when unset, and no bound or aspect ratio is enforced between them.
     */
    private int width;
    private int height;
    private int pageView;//阅读量

    public String getDynamicStateId() {
        return dynamicStateId;
    }

    public void setDynamicStateId(String dynamicStateId) {
        this.dynamicStateId = dynamicStateId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDynamicStateUrl() {
        return dynamicStateUrl;
    }

    public void setDynamicStateUrl(String dynamicStateUrl) {
        this.dynamicStateUrl = dynamicStateUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDynamicStateContent() {
        return dynamicStateContent;
    }

    public void setDynamicStateContent(String dynamicStateContent) {
        this.dynamicStateContent = dynamicStateContent;
    }

    public String getDynamicStateAddress() {
        return dynamicStateAddress;
    }

    public void setDynamicStateAddress(String dynamicStateAddress) {
        this.dynamicStateAddress = dynamicStateAddress;
    }

    public String getDynamicStateLocation() {
        return dynamicStateLocation;
    }

    public void setDynamicStateLocation(String dynamicStateLocation) {
        this.dynamicStateLocation = dynamicStateLocation;
    }

    public String getDynamicCity() {
        return dynamicCity;
    }

    public void setDynamicCity(String dynamicCity) {
        this.dynamicCity = dynamicCity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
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

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }
}
