/*
 * Holds a single league id string with a getter and a setter and nothing else.
 */
package com.fenmetia.onlinept.model.bean.league;

public class LeagueReleaseSelfData {

    private String leagueId;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
