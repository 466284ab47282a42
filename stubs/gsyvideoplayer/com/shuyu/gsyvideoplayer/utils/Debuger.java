/* Stand-in for GSYVideoPlayer's log helper (the player is not rebuilt here). */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfError(String log) {
        Log.e("GSYVideoPlayer", log);
    }
}
