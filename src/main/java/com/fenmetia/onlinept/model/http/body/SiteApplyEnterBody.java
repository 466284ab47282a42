/*
 * Carries the nine text fields of a site entry application as a mutable bean. Each field starts
 * null, is filled through its setter and read through its getter, and toString renders all of them
 * in one string.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * No constructor is declared, so the implicit no-argument one is used and callers fill fields one
 * setter at a time. Nothing here checks that any field is set or non-empty.
 */
public class SiteApplyEnterBody {

    private String siteAddressDetail;
    private String siteArea;
    /**
     * siteOwnershipUrl and siteRealUrl are plain strings here, and no format is checked on them.
     */
    private String siteOwnershipUrl;
    private String siteRealUrl;
    private String siteContact;
    private String siteMobile;
    private String city;
    private String area;
    private String landmark;


    public String getSiteAddressDetail() {
        return siteAddressDetail;
    }

    public void setSiteAddressDetail(String siteAddressDetail) {
        this.siteAddressDetail = siteAddressDetail;
    }

    public String getSiteArea() {
        return siteArea;
    }

    public void setSiteArea(String siteArea) {
        this.siteArea = siteArea;
    }

    public String getSiteOwnershipUrl() {
        return siteOwnershipUrl;
    }

    public void setSiteOwnershipUrl(String siteOwnershipUrl) {
        this.siteOwnershipUrl = siteOwnershipUrl;
    }

    public String getSiteRealUrl() {
        return siteRealUrl;
    }

    public void setSiteRealUrl(String siteRealUrl) {
        this.siteRealUrl = siteRealUrl;
    }

    public String getSiteContact() {
        return siteContact;
    }

    public void setSiteContact(String siteContact) {
        this.siteContact = siteContact;
    }

    public String getSiteMobile() {
        return siteMobile;
    }

    public void setSiteMobile(String siteMobile) {
        this.siteMobile = siteMobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, each wrapped in single quotes. A field that was
        // never set prints as 'null', because string concatenation turns a null reference into the
        // text null.
        return "SiteApplyEnterBody{" +
                "siteAddressDetail='" + siteAddressDetail + '\'' +
                ", siteArea='" + siteArea + '\'' +
                ", siteOwnershipUrl='" + siteOwnershipUrl + '\'' +
                ", siteRealUrl='" + siteRealUrl + '\'' +
                ", siteContact='" + siteContact + '\'' +
                ", siteMobile='" + siteMobile + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", landmark='" + landmark + '\'' +
                '}';
    }
}
