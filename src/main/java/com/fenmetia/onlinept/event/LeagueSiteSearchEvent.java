/*
 * Carries search content text together with a site use string. Both are set at construction and
 * can be replaced later through setters, with no null check.
 */
package com.fenmetia.onlinept.event;

/**
 * Desc : 场地搜索事件
 */
public class LeagueSiteSearchEvent {
    private String content,siteUse;

    public LeagueSiteSearchEvent(String content, String siteUse) {
        this.content = content;
        this.siteUse = siteUse;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSiteUse() {
        return siteUse;
    }

    public void setSiteUse(String siteUse) {
        this.siteUse = siteUse;
    }
}
