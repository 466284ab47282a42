/*
 * Wraps one LeagueSiteConfirmData reference, so a receiver gets exactly what the sender passed in,
 * including null.
 */
package com.fenmetia.onlinept.event;

import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;

/**
 * Desc : 选择场地后回调事件
 */
public class LeagueSiteEvent {
    private LeagueSiteConfirmData data;

    public LeagueSiteEvent(LeagueSiteConfirmData data) {
        this.data = data;
    }

    public LeagueSiteConfirmData getData() {
        return data;
    }

    public void setData(LeagueSiteConfirmData data) {
        this.data = data;
    }
}
