/*
 * Receives JPush broadcasts and branches on the intent action. Registration, notification arrival,
 * connection changes, rich push callbacks and unknown actions are only logged; a custom message is
 * parsed into an EventBus event; and a tapped notification starts the system message screen. A
 * custom message is JSON with a type field: type 1 posts a UserStatusEvent, and type 2 posts a
 * SystemMessageEvent built from the size field. Any exception in onReceive is caught with no log,
 * so a failure ends handling silently.
 */
package com.fenmetia.onlinept.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenmetia.onlinept.event.SystemMessageEvent;
import com.fenmetia.onlinept.event.UserStatusEvent;
import com.fenmetia.onlinept.ui.message.SystemMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction());

            // Each comparison calls equals on the constant string, so a null action falls through
            // to the unhandled branch and is logged instead of throwing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // If the intent has no extras, bundle is null and this call throws, which the
                // outer catch absorbs.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID"); //Registration Id
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                //接收到推送消息
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
                // processCustomMessage reads the message body from the bundle, not the extra field
                // logged above.
                processCustomMessage(bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //接收到通知
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                // Bundle.getInt returns 0 when the id key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //接收到点击通知，打开界面
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // This inner catch logs a failure to open the screen, which the outer catch would
                // otherwise drop with no log.
                try {
                    clickNotification(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The value defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }

    }


    /**
     * Opens the same screen for every tapped notification; no notification data is read.
     */
    private void clickNotification(Context context) {
        SystemMessageActivity.start(context);

    }

    //解析自定义消息，按 type 分发事件
    private void processCustomMessage(Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.MESSAGE");
        try {
            // A null or malformed message throws here, so the catch below runs and no event is
            // posted.
            JSONObject jsonObject = new JSONObject(extras);
            // optString returns a non-null default when type is missing, so the comparisons below
            // cannot throw and no branch matches.
            String type = jsonObject.optString("type");
            if (type.equals("1")) {
                Log.d(TAG, "type = 1");
                EventBus.getDefault().post(new UserStatusEvent());
            } else if (type.equals("2")) {
                Log.d(TAG, "type = 2");
                // For example, {"type":"2","size":"5"} posts a SystemMessageEvent with 5. A
                // missing or non-numeric size makes Integer.valueOf throw, which lands in the
                // catch and posts nothing.
                String size = jsonObject.optString("size");
                EventBus.getDefault().post(new SystemMessageEvent(Integer.valueOf(size)));
            }
        } catch (Exception e) {
            // Logs at warning level and stops; no event is posted for this message.
            Log.w(TAG, "Unexpected: extras is not a valid json" + e);
            return;
        }
    }


}
