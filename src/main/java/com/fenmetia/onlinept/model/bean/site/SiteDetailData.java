/*
 * Detail of one of the user's sites: address, area, contact name and phone, one ownership-proof
 * image and any number of photos of the site itself.
 */
package com.fenmetia.onlinept.model.bean.site;

import java.util.List;

/**
 * 我的场地详情
 */
public class SiteDetailData {

    private String siteAddressDetail;
    /**
     * Shown as given with a "㎡" suffix.
     */
    private String siteArea;
    private String siteContact;//联系人
    private String siteMobile;//联系电话
    private String siteOwnershipUrl;//产权证明图片
    private List<String> siteRealUrls;//场地实景图片

    public String getSiteAddressDetail() {
        return siteAddressDetail;
    }

    public String getSiteArea() {
        return siteArea;
    }

    public String getSiteContact() {
        return siteContact;
    }

    public String getSiteMobile() {
        return siteMobile;
    }

    public String getSiteOwnershipUrl() {
        return siteOwnershipUrl;
    }

    /**
     * Unlike the single ownership image, the photos come as a list, so several can be shown.
     */
    public List<String> getSiteRealUrls() {
        return siteRealUrls;
    }
}
