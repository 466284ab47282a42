/*
 * Carries search content text and a league type string as two mutable fields. The constructor sets
 * both, and getters and setters read or replace them with no null check.
 */
package com.fenmetia.onlinept.event;

public class LeagueSearchEvent {
    private String content,leagueType;

    public LeagueSearchEvent(String content, String leagueType) {
        this.content = content;
        this.leagueType = leagueType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLeagueType() {
        return leagueType;
    }

    public void setLeagueType(String leagueType) {
        this.leagueType = leagueType;
    }
}
