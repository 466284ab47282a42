/*
 * One page of the user's site-settlement applications, with flags for whether it is the first page
 * and whether another page follows. Each row pairs an application id and landmark with a numeric
 * review code and two timestamps.
 */
package com.fenmetia.onlinept.model.bean.site;

import java.util.List;

/**
 * 场地入驻申请记录，分页
 */
public class ApplicationRecordData {

    private boolean isFirstPage;
    private boolean hasNextPage;
    private List<ListBean> list;

    /**
     * The getter name doubles the prefix because the field itself is called isFirstPage.
     */
    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String siteApplyId;
        private String landmark;
        /**
         * 0 待审核, 1 已通过, 2 未通过
         */
        private int reviewStatus;
        private long referTime;//提交时间
        private long reviewTime;//审核时间

        public String getSiteApplyId() {
            return siteApplyId;
        }

        public String getLandmark() {
            return landmark;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public long getReferTime() {
            return referTime;
        }

        public long getReviewTime() {
            return reviewTime;
        }
    }
}
