/*
 * Holds a coach certification application: the requested coach type and certificate URL as
 * strings, and the submission time as a long.
 */
package com.fenmetia.onlinept.model.bean.person;

/**
 * 教练认证申请详情
 */

public class CoachApplyData {

    private String authCoachType;
    private String authCertificateUrl;
    /**
     * A long, wide enough for a millisecond timestamp; stays 0 until set.
     */
    private long referTime;

    public long getReferTime() {
        return referTime;
    }

    public void setReferTime(long referTime) {
        this.referTime = referTime;
    }

    public String getAuthCoachType() {
        return authCoachType;
    }

    public void setAuthCoachType(String authCoachType) {
        this.authCoachType = authCoachType;
    }

    public String getAuthCertificateUrl() {
        return authCertificateUrl;
    }

    public void setAuthCertificateUrl(String authCertificateUrl) {
        this.authCertificateUrl = authCertificateUrl;
    }
}
