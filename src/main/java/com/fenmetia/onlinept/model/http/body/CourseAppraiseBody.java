/*
 * Collects a course appraisal tied to a tml league id and an order id, with label, score, content,
 * images and type. There is no constructor, so callers set each field through its setter, and any
 * field left unset stays null.
 */
package com.fenmetia.onlinept.model.http.body;

public class CourseAppraiseBody {

    private String tmlLeagueId;
    private String orderId;
    private String appraiseLabel;
    /**
     * The score is a String, so no numeric range is checked here, and whatever text the caller
     * sets is kept as is.
     */
    private String appraiseScore;
    private String appraiseContent;
    private String appraiseImgs;
    private String appraiseType;

    public String getTmlLeagueId() {
        return tmlLeagueId;
    }

    public void setTmlLeagueId(String tmlLeagueId) {
        this.tmlLeagueId = tmlLeagueId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAppraiseLabel() {
        return appraiseLabel;
    }

    public void setAppraiseLabel(String appraiseLabel) {
        this.appraiseLabel = appraiseLabel;
    }

    public String getAppraiseScore() {
        return appraiseScore;
    }

    public void setAppraiseScore(String appraiseScore) {
        this.appraiseScore = appraiseScore;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    public String getAppraiseImgs() {
        return appraiseImgs;
    }

    public void setAppraiseImgs(String appraiseImgs) {
        this.appraiseImgs = appraiseImgs;
    }

    /**
     * The type is also plain text, with no allowed set of values enforced in this class.
     */
    public String getAppraiseType() {
        return appraiseType;
    }

    public void setAppraiseType(String appraiseType) {
        this.appraiseType = appraiseType;
    }
}
