/*
 * Holds no fields, so only its type carries meaning to a receiver.
 */
package com.fenmetia.onlinept.event;

public class WechatPaySuccess {
    public WechatPaySuccess() {
    }
}
