/*
 * Request body for a league on a shared site: the site release id, a start date in epoch
 * milliseconds, and one LeagueTimeVOS for each chosen time slot.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

/**
 * 在共享场地发布联赛：releaseId 为场地发布 id，每个时段一条 LeagueTimeVOS（人数、费用为用户输入的原文）。
 */
public class LeagueReleaseShareBody {

    private String tmlLeagueId;
    private long leagueStartDate;
    private String releaseId;
    private List<LeagueTimeVOS> leagueTimeVOS;

    public void setTmlLeagueId(String tmlLeagueId) {
        this.tmlLeagueId = tmlLeagueId;
    }

    public void setLeagueStartDate(long leagueStartDate) {
        this.leagueStartDate = leagueStartDate;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public void setLeagueTimeVOS(List<LeagueTimeVOS> leagueTimeVOS) {
        this.leagueTimeVOS = leagueTimeVOS;
    }

    /**
     * All three slot fields are strings, so number and amount reach the server unparsed, for
     * example "10" and "25.00", and invalid input is not caught here.
     */
    public static class LeagueTimeVOS {
        private String time;
        private String number;
        private String amount;

        public void setTime(String time) {
            this.time = time;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
