/* Stand-in for the Weibo SDK's sign-in handler (not rebuilt here): every sign-in comes back as not signed in.
 * As from a Weibo client, the answer is delivered as an activity result (RESULT_CANCELED) to the activity's
 * onActivityResult, which hands it to authorizeCallBack; that reports onFailure to the listener. Only a result
 * with RESULT_OK and the extras "uid" and "access_token" (which a test may deliver itself first) reports onSuccess. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SsoHandler {

    private static final String TAG = "SsoHandler";
    public static final int REQUEST_CODE_SSO_AUTH = 0x5742;

    private final Activity activity;
    private WbAuthListener authListener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        authListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // onActivityResult is protected: called the way the framework would call it.
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE_SSO_AUTH, Activity.RESULT_CANCELED, null);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "authorize: result not delivered", e);
                }
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || authListener == null) {
            return;
        }
        WbAuthListener listener = authListener;
        authListener = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("uid")) {
            listener.onSuccess(new Oauth2AccessToken(data.getStringExtra("access_token"), data.getStringExtra("uid")));
        } else {
            listener.onFailure(new WbConnectErrorMessage("-1", "微博授权失败，未登录"));
        }
    }
}
