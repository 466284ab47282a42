/*
 * Holds one page of courses: two page flags and a list of nested LeagueHotBean entries. Each entry
 * has ids, name, type, a long start date, address, coach, a distance string, a double minimum
 * price, an int lastApply value and image strings. The entries look much like
 * LeagueListData.ListBean but differ in type: minAmount is a double here and a String there, and
 * there is no end date. An adapter shared by both lists has to handle these differences.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 教练的热门课程（分页）。
 */
public class LeagueHotData {

    /**
     * False until set; it is kept apart from hasNextPage, and both can be true on the same page.
     */
    private boolean firstPage;
    private boolean hasNextPage;
    /**
     * Null when missing; check it before handing it to an adapter.
     */
    private List<LeagueHotBean> list;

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

    public List<LeagueHotBean> getList() {
        return list;
    }

    public void setList(List<LeagueHotBean> list) {
        this.list = list;
    }

    /**
     * 一门课程。
     */
    public static class LeagueHotBean {

        private String leagueId;
        private String leagueName;
        private String leagueType;
        /**
         * Long timestamp that reads 0 when absent.
         */
        private long leagueStartDate;
        private String address;
        private String coach;
        /**
         * Text whose format is whatever the data carries, so parse it before comparing.
         */
        private String distance;
        private double minAmount;//最低价
        private int lastApply;//0 已满
        private List<String> imgs;//图片地址

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(String leagueType) {
            this.leagueType = leagueType;
        }

        public long getLeagueStartDate() {
            return leagueStartDate;
        }

        public void setLeagueStartDate(long leagueStartDate) {
            this.leagueStartDate = leagueStartDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCoach() {
            return coach;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public int getLastApply() {
            return lastApply;
        }

        public void setLastApply(int lastApply) {
            this.lastApply = lastApply;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
