/*
 * Paged search request built through setters; the keyword and position go in the nested params
 * object.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 搜索动态分页：params 里是关键字和 "经度,纬度"。
 */
public class SearchMomentBody {

    private int pageNum;
    private int pageSize;
    private ParamsBean params;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        private String content;
        /**
         * location is a single string with longitude first, such as "116.40,39.90", not two
         * numbers.
         */
        private String location;

        public void setContent(String content) {
            this.content = content;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
