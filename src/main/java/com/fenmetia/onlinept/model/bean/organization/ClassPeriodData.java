/*
 * Holds one teacher entry for an organization's sports item: name, prefix and telephone as
 * strings, plus an int lesson count, each kept in a plain field behind its getter and setter.
 */
package com.fenmetia.onlinept.model.bean.organization;

/**
 * 机构运动项目老师信息
 */

public class ClassPeriodData {

    private String coachName;
    private String prefix;
    private String telephone;
    /**
     * Defaults to 0 when never set, so an unset count cannot be told apart from a real zero.
     */
    private int lesson;

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getLesson() {
        return lesson;
    }

    public void setLesson(int lesson) {
        this.lesson = lesson;
    }
}
