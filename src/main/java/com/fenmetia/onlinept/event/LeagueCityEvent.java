package com.fenmetia.onlinept.event;

/**
 * 联赛城市选择事件
 */
public class LeagueCityEvent {
    /**
     * The city picked by the user.
     */
    private String city;

    /**
     * The city is kept as passed, with no check for null or empty.
     */
    public LeagueCityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
