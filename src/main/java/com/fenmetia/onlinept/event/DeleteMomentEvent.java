/*
 * Holds no fields, so only its type carries meaning to a receiver.
 */
package com.fenmetia.onlinept.event;

/**
 * 删除动态事件
 */

public class DeleteMomentEvent {
    public DeleteMomentEvent() {
    }
}
