/*
 * Holds no fields, so only its type carries meaning to a receiver.
 */
package com.fenmetia.onlinept.event;

/**
 * Desc : 联赛模版应用事件
 */
public class LeagueTemplateEvent {
    public LeagueTemplateEvent() {
    }
}
