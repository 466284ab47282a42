/*
 * Parses one page of a coach's past courses: paging flags and a list of nested beans, each keyed
 * by a template id. It is a plain getter/setter holder with no validation, so absent fields come
 * back as false, zero or null.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 教练的往期课程（分页）。
 */
public class LeaguePastData {

    private boolean firstPage;
    private boolean hasNextPage;
    private List<LeaguePastBean> list;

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

    public List<LeaguePastBean> getList() {
        return list;
    }

    public void setList(List<LeaguePastBean> list) {
        this.list = list;
    }

    /**
     * 一门往期课程（课程模板）。
     */
    public static class LeaguePastBean {

        /**
         * This is the template id of the course. The tml fields share their names with the ones in
         * LeagueTemplateData.ListBean.
         */
        private String tmlLeagueId;
        private String tmlLeagueName;
        private String tmlLeagueType;
        /**
         * This is an int, so a missing value reads as 0 rather than null.
         */
        private int purchaseCount;//参与人次
        /**
         * This is null when absent, so a list view should check it before taking the first image.
         */
        private List<String> imgs;//图片地址

        public String getTmlLeagueId() {
            return tmlLeagueId;
        }

        public void setTmlLeagueId(String tmlLeagueId) {
            this.tmlLeagueId = tmlLeagueId;
        }

        public String getTmlLeagueName() {
            return tmlLeagueName;
        }

        public void setTmlLeagueName(String tmlLeagueName) {
            this.tmlLeagueName = tmlLeagueName;
        }

        public String getTmlLeagueType() {
            return tmlLeagueType;
        }

        public void setTmlLeagueType(String tmlLeagueType) {
            this.tmlLeagueType = tmlLeagueType;
        }

        public int getPurchaseCount() {
            return purchaseCount;
        }

        public void setPurchaseCount(int purchaseCount) {
            this.purchaseCount = purchaseCount;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
