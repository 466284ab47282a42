/* Stand-in for JPush's entry point (the push service is not rebuilt here): starting it does nothing. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
