/*
 * Pairs an approved coach type string with an int isNeedCode flag; the flag defaults to 0, and no
 * value is given a meaning here.
 */
package com.fenmetia.onlinept.model.bean.person;

/**
 * 教练认证通过的类型
 */

public class CoachTypeData {

    private String coachType;
    private int isNeedCode;

    public String getCoachType() {
        return coachType;
    }

    public void setCoachType(String coachType) {
        this.coachType = coachType;
    }

    public int getIsNeedCode() {
        return isNeedCode;
    }

    public void setIsNeedCode(int isNeedCode) {
        this.isNeedCode = isNeedCode;
    }
}
