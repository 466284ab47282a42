/*
 * Holds what a detail screen shows for one course: ids, name, type, note, coach, the publisher's
 * name, avatar and two int flags, location strings, a distance string, image strings and a list of
 * nested DateVOSBean slots. Each slot has its own id, a long date, a time text, a seat total and a
 * remaining count, a double price and an int disable flag. It also has two booleans that only the
 * screen sets. Nothing here links the remaining count to the total or checks that a slot is open,
 * so readers combine number, lastApplyNumber and isDisable themselves.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 课程（约课）详情，含各上课时段 dateVOS。
 */
public class LeagueDetailData {

    private String leagueId;
    private String tmlLeagueId;//模板 id
    private String leagueName;
    private String leagueType;
    private String leagueNote;//课程介绍
    private String coach;
    private String userId;//发布者
    private String userName;
    private String userAvarta;
    private int userSex;//0 女
    /**
     * An int flag like userSex; 0 is also what a missing value becomes, so an unset field cannot
     * be told apart from an explicit 0.
     */
    private int userIsCoach;
    private String city;
    private String landmark;
    private String siteAddressDetail;
    /**
     * Text, not a number, so sorting or comparing distances needs parsing first.
     */
    private String distance;
    private List<String> imgs;//图片地址
    /**
     * Null until set, so check it before looping over slots or indexing into it.
     */
    private List<DateVOSBean> dateVOS;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getTmlLeagueId() {
        return tmlLeagueId;
    }

    public void setTmlLeagueId(String tmlLeagueId) {
        this.tmlLeagueId = tmlLeagueId;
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

    public String getLeagueNote() {
        return leagueNote;
    }

    public void setLeagueNote(String leagueNote) {
        this.leagueNote = leagueNote;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getUserIsCoach() {
        return userIsCoach;
    }

    public void setUserIsCoach(int userIsCoach) {
        this.userIsCoach = userIsCoach;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getSiteAddressDetail() {
        return siteAddressDetail;
    }

    public void setSiteAddressDetail(String siteAddressDetail) {
        this.siteAddressDetail = siteAddressDetail;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<DateVOSBean> getDateVOS() {
        return dateVOS;
    }

    public void setDateVOS(List<DateVOSBean> dateVOS) {
        this.dateVOS = dateVOS;
    }

    /**
     * 一个上课时段；date 为毫秒。select / expand 仅供界面使用。
     */
    public static class DateVOSBean {

        /**
         * String id for one slot, separate from the parent course's leagueId.
         */
        private String leagueTimeId;
        /**
         * A long timestamp that reads 0 when unset.
         */
        private long date;
        private String time;//如 09:00-10:00
        private int number;//总名额
        private int lastApplyNumber;//剩余名额
        /**
         * A double, so adding several slot prices can pick up binary rounding; for example 0.1 +
         * 0.2 gives 0.30000000000000004, so round before showing totals.
         */
        private double amount;
        private int isDisable;//0 可报名
        /**
         * Starts false for each new object. Nothing in this class keeps just one slot selected at
         * a time, so the screen has to clear the others itself.
         */
        private boolean select;
        /**
         * A separate local flag, independent of select; setting one does not change the other.
         */
        private boolean expand;

        public String getLeagueTimeId() {
            return leagueTimeId;
        }

        public void setLeagueTimeId(String leagueTimeId) {
            this.leagueTimeId = leagueTimeId;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getLastApplyNumber() {
            return lastApplyNumber;
        }

        public void setLastApplyNumber(int lastApplyNumber) {
            this.lastApplyNumber = lastApplyNumber;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getIsDisable() {
            return isDisable;
        }

        public void setIsDisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
