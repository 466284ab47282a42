/*
 * Holds no data; MyReceiver posts it for a custom push message of type 1.
 */
package com.fenmetia.onlinept.event;

/**
 * 用户证书状态更新事件
 */

public class UserStatusEvent {
    public UserStatusEvent() {
    }
}
