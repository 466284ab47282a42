/*
 * Plain bean filled from the publish reply. Every field defaults to false, 0 or null when the
 * reply omits it.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 机构发布课程的结果。releaseSuccess 为假时 strings 是错误信息，type 为错误类别。
 */
public class LeagueOrgPublishData {

    private boolean releaseSuccess;
    private int type;
    /**
     * This may be null rather than empty when the reply has no list, so check it before iterating.
     */
    private List<String> strings;
    /**
     * Nothing in the bean ties this id to releaseSuccess, so it may be set or null in either case.
     */
    private String leagueId;

    public boolean isReleaseSuccess() {
        return releaseSuccess;
    }

    public void setReleaseSuccess(boolean releaseSuccess) {
        this.releaseSuccess = releaseSuccess;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
