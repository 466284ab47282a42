/*
 * Setter-only request body for a league at a self-chosen place: four address fields from the map
 * pick, the time range, head count and fee. Unlike the organization body, it has a single slot and
 * no weekday schedule.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 在自选地点发布联赛：地点来自地图选点，开始、结束时间为毫秒时间戳。
 */
public class LeagueReleaseSelfBody {

    private String tmlLeagueId;
    private String city;
    private String area;
    private String landmark;
    private String siteAddressDetail;
    private long leagueStartDate;
    private long leagueEndDate;
    private int number;
    /**
     * amount is a float, so 12.5 is stored exactly but 0.1 only approximately.
     */
    private float amount;

    public void setTmlLeagueId(String tmlLeagueId) {
        this.tmlLeagueId = tmlLeagueId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setSiteAddressDetail(String siteAddressDetail) {
        this.siteAddressDetail = siteAddressDetail;
    }

    public void setLeagueStartDate(long leagueStartDate) {
        this.leagueStartDate = leagueStartDate;
    }

    public void setLeagueEndDate(long leagueEndDate) {
        this.leagueEndDate = leagueEndDate;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
