/*
 * Holds one organization coach, with a getter and a setter on every field, so an instance can be
 * filled from data or built field by field for a request. It is Serializable so that it can be put
 * in an Intent, and the selected flag travels with it. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and changing the fields changes that id.
 */
package com.fenmetia.onlinept.model.bean.organization;

import java.io.Serializable;
import java.util.List;

/**
 * 机构的教练；也作新增和编辑教练的请求体，选中的教练经 Intent 以 Serializable 传回
 */
public class OrganizationCoache implements Serializable {

    private String coachId;
    private String coachName;
    /**
     * 0 男, 1 女 (the position in the gender spinner).
     */
    private int gender;
    private String groupId;
    /**
     * Country calling code with a leading "+", e.g. "+86".
     */
    private String prefix;
    private String telephone;
    private List<String> coachQualifications;//资质
    /**
     * Local state of the coach picker. Not sent by the server.
     */
    private boolean selected;

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Expects 0 or 1 to match the spinner position. Any other value is stored as is.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Expects the leading "+" form, for example "+86". The number itself goes in telephone.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public List<String> getCoachQualifications() {
        return coachQualifications;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setCoachQualifications(List<String> coachQualifications) {
        this.coachQualifications = coachQualifications;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Picker state only. It is false until set.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
