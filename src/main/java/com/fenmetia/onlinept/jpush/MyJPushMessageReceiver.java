/*
 * Logs the result of each tag, tag check and alias operation that the JPush SDK reports, then
 * passes the message on to the base receiver so its default handling still runs.
 */
package com.fenmetia.onlinept.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMessageReceiver";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Logging comes before the super call, and toString is called on the message directly.
        Log.d(TAG, "onTagOperatorResult: "+jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onCheckTagOperatorResult: "+jPushMessage.toString());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onAliasOperatorResult: "+jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }


}
