/*
 * Carries an operation type together with a league id. The type is meant to be one of the three
 * TYPE constants, but no check enforces this.
 */
package com.fenmetia.onlinept.event;

/**
 * Desc : 历史联赛操作事件
 */
public class LeagueHistoryEvent {
    private int type;
    private String leagueId;

    public static final int TYPE_DELETE = 0;
    public static final int TYPE_UP = 1;
    public static final int TYPE_DOWN = 2;

    /**
     * The id parameter is stored as leagueId.
     */
    public LeagueHistoryEvent(int type, String id) {
        this.type = type;
        this.leagueId = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
