/*
 * Gathers a coach application: the organisation, a course note, a contact, and whether a site
 * exists along with its address and picture. The class has no constructor, so every field starts
 * unset and callers fill it through setters.
 */
package com.fenmetia.onlinept.model.http.body;

public class CoachApplyBody {

    private String organizationName; //机构名称
    private String settleCourseNote; // 入课备注
    private String contact;//联系方式

    private int isSite;//0 没有，1 有
    private String address;//场地详细地址
    private String siteImg;//场地图片

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getSettleCourseNote() {
        return settleCourseNote;
    }

    public void setSettleCourseNote(String settleCourseNote) {
        this.settleCourseNote = settleCourseNote;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * isSite is a primitive int, so an unset value reads as 0 (no site) rather than null, unlike
     * the String fields.
     */
    public int getIsSite() {
        return isSite;
    }

    public void setIsSite(int isSite) {
        this.isSite = isSite;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSiteImg() {
        return siteImg;
    }

    public void setSiteImg(String siteImg) {
        this.siteImg = siteImg;
    }
}
