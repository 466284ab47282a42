package com.fenmetia.onlinept.event;

/**
 * 未读消息总数更新事件
 */
public class SystemMessageEvent {
    /**
     * Unread total, from the message tab's counts or from a push of type "2".
     */
    private int count;

    /**
     * The count is stored as given, with no range check.
     */
    public SystemMessageEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
