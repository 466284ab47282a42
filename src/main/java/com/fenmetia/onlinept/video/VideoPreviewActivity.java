/*
 * Full-screen screen that plays one video URL and loops it when it ends. start puts the URL in the
 * intent, and initEventAndData turns on full screen before calling playVideo. playVideo sets up
 * the player, makes back close the screen and hides the menu icon. The lifecycle overrides pass
 * pause, resume and destroy on to the shared video manager, and destroy also clears the
 * full-screen flag.
 */
package com.fenmetia.onlinept.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;

public class VideoPreviewActivity extends BaseActivity {

    @BindView(R.id.video_player)
    MyVideoPlayer videoPlayer;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("intent_video_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        playVideo();
    }

    public void playVideo() {
        // Null if the activity was launched without this extra, since start is the only shown
        // place that sets it.
        String videoUrl = getIntent().getStringExtra("intent_video_url");
        videoPlayer.setUp(videoUrl, true, "");
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        videoPlayer.getIvMenu().setVisibility(View.GONE);
        // Playback begins 100 ms later on the player's message queue, and the completion callback
        // is attached only then. onAutoComplete restarts playback, so the clip repeats without
        // end.
        videoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlayer.startPlayLogic();
                videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        videoPlayer.startPlayLogic();
                    }
                });
            }
        }, 100);
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void onBackPressed() {
        // Lets the manager leave window full-screen mode first. Only when it reports nothing to
        // undo does back close the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
