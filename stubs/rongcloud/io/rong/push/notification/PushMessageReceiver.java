/* Stand-in for RongCloud push's notification receiver (the push service is not rebuilt here): no push arrives,
 * so the callbacks are never called. */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /**
     * Does nothing here; RongCloud's receiver passes each push broadcast on to the two callbacks
     * below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * @return true when the app shows the notification itself
     */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    /**
     * @return true when the app handles the click itself
     */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);
}
