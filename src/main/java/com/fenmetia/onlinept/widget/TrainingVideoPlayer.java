/*
 * A video player that uses a custom layout with previous and next buttons, hides the stock
 * controls once built, and turns off drag-to-seek in fullscreen. Taps on the previous and next
 * buttons are forwarded to the OnClick listener. That listener is read at the moment of each tap,
 * so it only needs to be set before the user taps.
 */
package com.fenmetia.onlinept.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.fenmetia.onlinept.R;

public class TrainingVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Public and starts as null; it is assigned through the OnClick overload of
     * setOnClickListener.
     */
    public OnClick onClickListener=null;

    public TrainingVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initPlayer();
    }

    public TrainingVideoPlayer(Context context) {
        super(context);
        initPlayer();
    }

    public TrainingVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }


    /**
     * 初始化播放器设置
     */
    private void initPlayer() {
        // Runs after the base constructor so the views already exist. INVISIBLE keeps a view's
        // space in the layout, while GONE, used for the start button and loading bar, removes it.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar,INVISIBLE);
        setViewShowState(mStartButton,GONE);
        setViewShowState(mProgressBar,INVISIBLE);
        setViewShowState(mLoadingProgressBar,GONE);
        setViewShowState(mCurrentTimeTextView,INVISIBLE);
        setViewShowState(mTotalTimeTextView,INVISIBLE);
    }

    /**
     * Calls super first so that the custom layout is inflated before the previous and next buttons
     * are looked up in it.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        View nextLayout = findViewById(R.id.iv_next);
        View lastLayout= findViewById(R.id.iv_last);

        lastLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.last();
            }
        });

        nextLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.next();
            }
        });
    }

    /**
     * Takes OnClick rather than View.OnClickListener, so it overloads the view's own
     * setOnClickListener instead of replacing it.
     */
    public void setOnClickListener(OnClick onClickListener){
        this.onClickListener=onClickListener;
    }

    /**
     * The flag is reset after super has run, so it overrides whatever the base class decided for
     * this move.
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_video_player;
    }


    /**
     * The player calls next and last but does not change the video itself.
     */
    public interface OnClick{

        void next();

        void last();

    }
}
