/*
 * Carries one page of a paged list: two page flags and a list of nested ListBean entries, each
 * with an id, a name, a cover image and an amount. Every field starts false or null and changes
 * only through its setter. A missing list therefore reaches callers as null, not as an empty list.
 */
package com.fenmetia.onlinept.model.bean.combo;

import java.util.List;

/**
 * 套餐列表（分页）。
 */
public class ComboBean {

    private boolean firstPage;
    /**
     * Callers can use this to decide whether to request another page. It is also false when the
     * field is never set, which stops paging.
     */
    private boolean hasNextPage;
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
     * 一个套餐。
     */
    public static class ListBean {

        private String mealId;
        private String mealName;
        private String coverImg;
        /**
         * Kept as a String, so nothing here parses, rounds or validates it; any number work is
         * left to the reader.
         */
        private String amount;

        public String getMealId() {
            return mealId;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
