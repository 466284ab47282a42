/*
 * Holds the site contact and mobile for a site edit, both fixed at construction.
 */
package com.fenmetia.onlinept.model.http.body;

public class EditSiteBody {

    private String siteContact;

    private String siteMobile;

    public EditSiteBody(String siteContact, String siteMobile) {
        this.siteContact = siteContact;
        this.siteMobile = siteMobile;
    }
}
