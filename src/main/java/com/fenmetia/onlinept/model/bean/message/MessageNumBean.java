/*
 * Holds message counts as three ints with plain accessors. totalNum is stored rather than
 * computed, so nothing here keeps it equal to likeAndCommentNum plus sysMsgNum. All three are 0
 * until set.
 */
package com.fenmetia.onlinept.model.bean.message;

/**
 * 消息的数量
 */

public class MessageNumBean {
    /**
     * 点赞&&评论数量
     */
    private int likeAndCommentNum;
    /**
     * 系统消息数量
     */
    private int sysMsgNum;
    /**
     * 总的数量
     */
    private int totalNum;

    public int getLikeAndCommentNum() {
        return likeAndCommentNum;
    }

    public void setLikeAndCommentNum(int likeAndCommentNum) {
        this.likeAndCommentNum = likeAndCommentNum;
    }

    public int getSysMsgNum() {
        return sysMsgNum;
    }

    public void setSysMsgNum(int sysMsgNum) {
        this.sysMsgNum = sysMsgNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
