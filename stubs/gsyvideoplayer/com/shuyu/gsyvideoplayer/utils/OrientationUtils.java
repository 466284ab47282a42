/* Stand-in for GSYVideoPlayer's screen rotation helper (the player is not rebuilt here): never turns the screen. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    public void resolveByClick() {
    }

    /**
     * @return the delay before the player may leave full screen: none here
     */
    public int backToProtVideo() {
        return 0;
    }

    public void releaseListener() {
    }
}
