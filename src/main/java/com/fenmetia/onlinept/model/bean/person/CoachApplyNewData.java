/*
 * Holds a coach's current application: its review state, the reviewer's note and the organization,
 * address, contact and site images last submitted. Only siteImg has a setter; the other fields are
 * exposed through getters alone.
 */
package com.fenmetia.onlinept.model.bean.person;

/**
 * 教练申请的状态和上次提交的内容；applyLogId 为空表示还没申请过
 */
public class CoachApplyNewData {

    private String applyLogId;
    /**
     * 0 审核中, 3 未通过; any other value means the application went through.
     */
    private int reviewStatus;
    private String reviewNote;//审核意见
    private String organizationName;
    private String settleCourseNote;//入驻课程说明
    private String address;
    private String contact;
    /**
     * Image paths joined by ":".
     */
    private String siteImg;

    public String getApplyLogId() {
        return applyLogId;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewNote() {
        return reviewNote;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getSettleCourseNote() {
        return settleCourseNote;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getSiteImg() {
        return siteImg;
    }

    /**
     * Replaces the joined string as a whole; for example, two paths a.jpg and b.jpg are stored as
     * a.jpg:b.jpg.
     */
    public void setSiteImg(String siteImg) {
        this.siteImg = siteImg;
    }
}
