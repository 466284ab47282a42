/*
 * Holds no fields, so only its type carries meaning to a receiver.
 */
package com.fenmetia.onlinept.event;

/**
 * 绑定微信
 */

public class BindWechatEvent {
    public BindWechatEvent() {
    }
}
