/*
 * Paged request for a post feed, built through setters; the filter sits in the nested params
 * object.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 动态列表分页。params.type 为列表类型，附近（3）时带上城市和 "经度,纬度"。
 */
public class MomentListBody {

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
        /**
         * city and location are filled only for the nearby type and stay null otherwise; location
         * is one string, longitude first, such as "116.40,39.90".
         */
        private int type;
        private String city;
        private String location;

        public void setType(int type) {
            this.type = type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
