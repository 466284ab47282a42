/* Stand-in for RongCloud push's notification (the push service is not rebuilt here): the text shown. */
package io.rong.push.notification;

public class PushNotificationMessage {

    private final String pushContent;

    public PushNotificationMessage(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushContent() {
        return pushContent;
    }
}
