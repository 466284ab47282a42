/*
 * Video player view that swaps in its own control layout and hands out the menu icon from that
 * layout, so a host screen can hide it or use it.
 */
package com.fenmetia.onlinept.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.fenmetia.onlinept.R;

/**
 * 专属播放器
 */

public class MyVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView ivMenu;

    public MyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_control_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
    }

    /**
     * Looks up the menu icon in the custom layout. It stays null if that layout has no view with
     * this id.
     */
    private void initView() {
        ivMenu = findViewById(R.id.ic_menu);
    }

    public ImageView getIvMenu() {
        return ivMenu;
    }
}
