/*
 * Holds one page of shared sites an organization may use: two paging flags plus the list of sites,
 * each a nested Serializable bean. The paging flags and the list are independent fields, and
 * nothing here keeps them consistent with each other. The beans hold no state beyond the parsed
 * fields.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.io.Serializable;
import java.util.List;

/**
 * 机构可用共享场地（分页）。
 */
public class LeagueOrgSiteListData {

    private boolean firstPage;
    /**
     * When this is false, no further page should be requested. It also defaults to false if the
     * reply omits it.
     */
    private boolean hasNextPage;
    private List<LeagueOrgSiteListBean> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<LeagueOrgSiteListBean> getList() {
        return list;
    }

    public void setList(List<LeagueOrgSiteListBean> list) {
        this.list = list;
    }

    /**
     * 一个场地，经 Intent 以 Serializable 传给发布页。
     */
    public static class LeagueOrgSiteListBean implements Serializable {

        /**
         * Every field of the nested bean is a String or a List of String, which keeps it
         * Serializable for the Intent. Adding a field of a non-serializable type would make
         * serialization throw NotSerializableException.
         */
        private String siteId;
        private String landmark;
        private String siteAddressDetail;
        /**
         * This is a string, not a number, so the formatting is left to the server. Parse it before
         * comparing distances.
         */
        private String distance;//km
        private List<String> siteRealUrls;//场地实景图

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public void setSiteAddressDetail(String siteAddressDetail) {
            this.siteAddressDetail = siteAddressDetail;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getSiteRealUrls() {
            return siteRealUrls;
        }

        public void setSiteRealUrls(List<String> siteRealUrls) {
            this.siteRealUrls = siteRealUrls;
        }
    }
}
