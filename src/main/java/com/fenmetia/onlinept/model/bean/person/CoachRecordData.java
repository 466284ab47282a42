/*
 * Carries two parts of the coach-certification screen: the latest application under ReviewInfo,
 * and one page of earlier reviews under ReviewLogInfo. The two halves are independent. The log
 * pages by hasNextPage, and each row carries strings for status and times, so the screen shows
 * them as given and only needs the reason for rejected rows.
 */
package com.fenmetia.onlinept.model.bean.person;

import java.util.List;

/**
 * 教练认证的审核信息和审核记录（分页）
 */
public class CoachRecordData {

    private ReviewInfo reviewInfo;
    private ReviewLogInfo reviewLogInfo;

    public ReviewInfo getReviewInfo() {
        return reviewInfo;
    }

    public ReviewLogInfo getReviewLogInfo() {
        return reviewLogInfo;
    }

    /**
     * The latest application and its review.
     */
    public static class ReviewInfo {

        /**
         * Unlike reviewStatus in CoachApplyNewData, this is a string shown as given, not a numeric
         * code to branch on.
         */
        private String reviewStatus;//审核状态，显示用
        private String note;//审核意见
        private long referTime;//提交时间
        private String applyCoachType;
        private String applyCertificateUrl;

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getNote() {
            return note;
        }

        /**
         * Returned as a raw long, while the log rows below carry their times as preformatted
         * strings.
         */
        public long getReferTime() {
            return referTime;
        }

        public String getApplyCoachType() {
            return applyCoachType;
        }

        public String getApplyCertificateUrl() {
            return applyCertificateUrl;
        }
    }

    /**
     * One page of past reviews.
     */
    public static class ReviewLogInfo {

        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Times are already formatted for display.
             */
            private String referTime;
            private String reviewTime;
            /**
             * Display text; "未通过" rows can be tapped to show the reason.
             */
            private String status;
            private String reason;//未通过原因

            public String getReferTime() {
                return referTime;
            }

            public String getReviewTime() {
                return reviewTime;
            }

            public String getStatus() {
                return status;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
