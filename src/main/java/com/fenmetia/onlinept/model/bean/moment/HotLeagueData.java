/*
 * Describes one hot league entry as plain fields with matching getters and setters and no logic.
 */
package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 热门联赛
 */

public class HotLeagueData {
    private String tmlLeagueId;//联赛ID
    private String userId;//用户id
    private String tmlLeagueName;//联赛名称
    private String tmlLeagueType;//联赛类型
    /**
     * tmlImgs is a single String, while imgs below is a List<String>. Nothing here derives one
     * from the other, so each must be set on its own and they can disagree.
     */
    private String tmlImgs;//联赛图片
    /**
     * purchaseCount, createTime and updateTime are 0 when unset, and no ordering between the two
     * times is enforced.
     */
    private int purchaseCount;//购买数
    private long createTime;//创建时间
    private long updateTime;//更新时间
    private String tmlLeagueNote;//详细描述
    /**
     * imgs is null until setImgs is called, and getImgs returns the stored list itself rather than
     * a copy.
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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
}
