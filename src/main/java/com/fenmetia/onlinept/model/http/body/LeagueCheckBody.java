/*
 * Names a league, a tml league id and the list of league course times to check. Every field is
 * filled through setters.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

public class LeagueCheckBody {

    private String leagueId;
    private String tmlLeagueId;
    private List<CheckBean> leagueOrderGoodsParams;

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

    public List<CheckBean> getLeagueOrderGoodsParams() {
        return leagueOrderGoodsParams;
    }

    public void setLeagueOrderGoodsParams(List<CheckBean> leagueOrderGoodsParams) {
        this.leagueOrderGoodsParams = leagueOrderGoodsParams;
    }

    /**
     * Unlike LeagueOrderBody.OrderBean it has no quantity, so each entry names exactly one course
     * time.
     */
    public static class CheckBean {

        private String leagueTimeId;//联赛课程id

        public String getLeagueTimeId() {
            return leagueTimeId;
        }

        public void setLeagueTimeId(String leagueTimeId) {
            this.leagueTimeId = leagueTimeId;
        }

    }
}
