/*
 * One page of the user's cards: paging flags plus a list of ListBean entries, each carrying the
 * id, name, cover image and date range of one card.
 */
package com.fenmetia.onlinept.model.bean.cardPackage;

import java.util.List;

/**
 * 我的卡包（分页）。
 */
public class CardPackageBean {

    /**
     * Both flags read false when never set.
     */
    private boolean firstPage;
    private boolean hasNextPage;
    /**
     * Null, not empty, when never set.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一张卡；subscribeId 用于取详情。
     */
    public static class ListBean {

        private String subscribeId;
        /**
         * Name and cover image are text as sent; the image is held as a string reference and is
         * not loaded here.
         */
        private String mealName;
        private String coverImg;
        /**
         * Start and end are longs; this class does not check that start comes before end.
         */
        private long mealStartDate;
        /**
         * Reads 0 when never set.
         */
        private long mealEndDate;

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public long getMealStartDate() {
            return mealStartDate;
        }

        public void setMealStartDate(long mealStartDate) {
            this.mealStartDate = mealStartDate;
        }

        public long getMealEndDate() {
            return mealEndDate;
        }

        public void setMealEndDate(long mealEndDate) {
            this.mealEndDate = mealEndDate;
        }
    }
}
