/*
 * One page of sites in the revenue-share screen, each with an id, landmark, address and a status
 * code that tells whether its share terms are in effect.
 */
package com.fenmetia.onlinept.model.bean.site;

import java.util.List;

/**
 * 分成管理里的场地列表，分页
 */
public class SiteManagerData {

    /**
     * Tells the screen whether to request another page after this one.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String siteId;
        private String landmark;
        private String siteAddressDetail;
        /**
         * 0 生效中; any other value is shown as expired.
         */
        private int siteStatus;

        public String getSiteId() {
            return siteId;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public int getSiteStatus() {
            return siteStatus;
        }
    }
}
