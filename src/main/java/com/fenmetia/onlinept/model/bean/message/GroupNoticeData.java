package com.fenmetia.onlinept.model.bean.message;

/**
 * 群公告详情：公告内容和最后编辑人
 */
public class GroupNoticeData {

    /**
     * There are no setters, so only reflection can fill these fields.
     */
    private String groupNotice;//公告内容
    private String userName;//编辑人
    private String avatar;//编辑人头像
    /**
     * Edit time in epoch milliseconds; the screen divides it by 1000 before formatting.
     */
    private long time;

    public String getGroupNotice() {
        return groupNotice;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTime() {
        return time;
    }
}
