/*
 * Holds no fields, so only its type carries meaning to a receiver.
 */
package com.fenmetia.onlinept.event;

/**
 * 联赛主页轮播更新事件
 */

public class LeagueBannerEvent {
    public LeagueBannerEvent() {
    }
}
