/*
 * Handles RongCloud push notification callbacks. On arrival it logs the push content at error
 * level, a click does nothing, and both callbacks return false without reading the context or push
 * type.
 */
package com.fenmetia.onlinept.jpush;

import android.content.Context;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class  RongIMMessageReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("TAG", "onNotificationMessageArrived: "+pushNotificationMessage.getPushContent() );
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
