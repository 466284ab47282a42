/*
 * Wraps one page of comments: a hasNextPage flag and a list of nested ListData entries. Each entry
 * has a user name and avatar, a float score, text, a long creation time and an optional list of
 * image strings. Fields start null, 0 or false until set, so both the page list and each imgs list
 * can be null.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 课程评价列表（分页）。
 */
public class LeagueCommentListData {

    private boolean hasNextPage;
    private List<ListData> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * 一条评价；createTime 为毫秒，imgs 不为 null 时才可直接判空。
     */
    public static class ListData {

        private String userName;
        private String userAvarta;
        /**
         * A float, so fractional scores such as 4.5 keep their fraction; a missing score reads as
         * 0.0.
         */
        private float appraiseScore;//评分
        private String appraiseContent;
        /**
         * A long, so large millisecond counts fit without overflow; 0 means the value was never
         * set.
         */
        private long createTime;
        /**
         * Check for null before calling isEmpty or size, since an entry without images can leave
         * this unset.
         */
        private List<String> imgs;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvarta() {
            return userAvarta;
        }

        public void setUserAvarta(String userAvarta) {
            this.userAvarta = userAvarta;
        }

        public float getAppraiseScore() {
            return appraiseScore;
        }

        public void setAppraiseScore(float appraiseScore) {
            this.appraiseScore = appraiseScore;
        }

        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
