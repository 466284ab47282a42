/*
 * Describes a league order: the league ids, a user meal id, and a list of course times, each with
 * a purchase count. Callers build it through setters, and nothing here checks that the list is
 * non-empty or that counts are positive.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

public class LeagueOrderBody {

    private String leagueId;
    private String tmlLeagueId;
    private String userMealId;
    private List<OrderBean> leagueOrderGoodsParams;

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

    public String getUserMealId() {
        return userMealId;
    }

    public void setUserMealId(String userMealId) {
        this.userMealId = userMealId;
    }

    public List<OrderBean> getLeagueOrderGoodsParams() {
        return leagueOrderGoodsParams;
    }

    public void setLeagueOrderGoodsParams(List<OrderBean> leagueOrderGoodsParams) {
        this.leagueOrderGoodsParams = leagueOrderGoodsParams;
    }

    /**
     * One purchased course time together with how many of it are bought.
     */
    public static class OrderBean {

        private String leagueTimeId;//联赛课程id
        /**
         * A primitive int, so an entry whose count was never set carries 0.
         */
        private int number;//联赛课程购买数量

        public String getLeagueTimeId() {
            return leagueTimeId;
        }

        public void setLeagueTimeId(String leagueTimeId) {
            this.leagueTimeId = leagueTimeId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
