/* Stand-in for the Weibo SDK's share handler (not rebuilt here): reports every share as failed to the activity's WbShareCallback. */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    /**
     * There is no Weibo client to share through: the result comes back later on the main thread,
     * to the activity that created this handler, as onWbShareFail.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        // message and clientOnly are ignored; nothing is shared.
        if (activity instanceof WbShareCallback) {
            final WbShareCallback callback = (WbShareCallback) activity;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onWbShareFail();
                }
            });
        }
    }
}
