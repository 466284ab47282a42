/* Stand-in for GSYVideoPlayer's progress listener (the player is not rebuilt here). */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
