/*
 * One page of the user's site releases, plus a total count and first-page and next-page flags.
 * Each row gives a release id, a numeric listing state, the site's landmark, address and
 * classroom, and the release window as start and end values.
 */
package com.fenmetia.onlinept.model.bean.site;

import java.util.List;

/**
 * 场地发布记录，分页
 */
public class PublishRecordData {

    private int total;
    private boolean firstPage;
    private boolean hasNextPage;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String siteReleaseId;
        /**
         * 0 未上架, 1 已上架, 2 已下架
         */
        private int releaseStatus;
        private String landmark;
        private String siteAddressDetail;
        private String schoolroom;//教室
        /**
         * The window bounds are raw longs; nothing in this class formats them.
         */
        private long releaseStartDate;
        private long releaseEndDate;

        public String getSiteReleaseId() {
            return siteReleaseId;
        }

        /**
         * Returns the raw code; see the field for which number means listed, unlisted or taken
         * down.
         */
        public int getReleaseStatus() {
            return releaseStatus;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public String getSchoolroom() {
            return schoolroom;
        }

        public long getReleaseStartDate() {
            return releaseStartDate;
        }

        public long getReleaseEndDate() {
            return releaseEndDate;
        }
    }
}
