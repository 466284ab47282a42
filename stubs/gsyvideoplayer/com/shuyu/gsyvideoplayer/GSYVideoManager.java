/* Stand-in for GSYVideoPlayer's shared player manager (the player is not rebuilt here): nothing plays, and no
 * player ever goes full screen in a window of its own. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    /**
     * @return whether a full-screen player was closed: never, here
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void onPause() {
    }

    public static void onResume(boolean seek) {
    }

    public static void releaseAllVideos() {
    }
}
