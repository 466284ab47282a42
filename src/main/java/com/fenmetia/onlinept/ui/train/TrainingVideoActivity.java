/*
 * Plays a list of local training videos in order, counts the elapsed training time, and then opens
 * the completion screen or collects a quit reason. The intent supplies the punch video with its
 * clip list, a starting index, and the check data, which initData reads. playVideo maps each
 * clip's file name into the local training folder and checks that the file exists. It then posts
 * playRunnable to start the player. The player's callbacks move through the list and start or stop
 * a one-second ticker on the shared handler that increments playTime. The lifecycle methods pause
 * and resume both the player and the ticker. Back and the back icon open a quit dialog, and the
 * reason it collects is sent through the presenter, whose replies close the screen.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.Constants;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingCommentContract;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.model.http.body.TrainingCommentBody;
import com.fenmetia.onlinept.presenter.train.TrainingCommentPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.TrainingVideoPlayer;
import com.fenmetia.onlinept.widget.TrainingVideoQuitDialog;
import com.fenmetia.onlinept.widget.TrainingVideoQuitReasonDialog;

import io.rong.imlib.filetransfer.FtUtilities;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

public class TrainingVideoActivity extends BaseActivity<TrainingCommentPresenter> implements TrainingCommentContract.View, CancelAdapt {

    /**
     * position is the index in the clip list where playback begins. The extra keys must match
     * those read in initData.
     */
    public static void start(Context context, TrainingCheckData.PunchVideoVO videos, int position, TrainingCheckData checkData){
        Intent intent = new Intent(context,TrainingVideoActivity.class);
        intent.putExtra("INTENT_VIDEOS",videos);
        intent.putExtra("intent_position",position);
        intent.putExtra("intent_training_check_data",checkData);
        context.startActivity(intent);
    }
    @BindView(R.id.video_player)
    TrainingVideoPlayer videoPlayer;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    private OrientationUtils orientationUtils;
    private ArrayList<TrainingCheckData.PunchVideoDetailVO> videos;
    private int position = 0;
    private String videoUrl;
    private int totalSeconds = 0;
    private int currentSeconds = 0;
    private int playTime;
    private TrainingCheckData.PunchVideoVO videoVos;
    private TrainingCheckData checkData;
    /**
     * Ticks once a second, increasing playTime and rescheduling itself until removed. The display
     * splits the seconds into minutes and seconds: 125 gives 125/60 = 2 and 125%60 = 5, each
     * passed through DateUtil.time2Opt.
     */
    Runnable playTimeRunnable = new Runnable() {
        @Override
        public void run() {
            playTime++;
            tvDuration.setText(DateUtil.time2Opt(playTime/60)
                    +":"+DateUtil.time2Opt(playTime%60));
            handler.postDelayed(this,1000);
        }
    };
    /**
     * Created while the activity is being constructed, so it posts to that thread's looper and
     * both runnables run on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected TrainingCommentPresenter createPresenter() {
        return new TrainingCommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_training_video;
    }

    @Override
    protected void initEventAndData() {
        initData();
        videoPlayer.setOnClickListener(new TrainingVideoPlayer.OnClick() {
            @Override
            public void last() {
                // At the first clip a toast is shown and position stays at 0.
                if (position<=0){
                    showToast("已经是第一个了");
                    return;
                }
                position--;
                playVideo(videos.get(position).getVideo());
            }

            @Override
            public void next() {
                // At the last clip a toast is shown and position stays at size - 1.
                if (position>=videos.size()-1){
                    showToast("已经是最后一个了");
                    return;
                }
                position++;
                playVideo(videos.get(position).getVideo());
            }
        });
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The overall progress across the list uses an integer slice per clip. With 3
                // clips the slice is 100/3 = 33, and halfway through clip index 1 the bar shows 33
                // * 1.5 = 49.5, which the cast makes 49.
                mProgress.setProgress((int) (100/videos.size()*(position + ((double) currentPosition/duration))));
            }
        });
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack(){
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // A finished clip advances to the next one. After the last clip, the ticker is
                // stopped so the playTime handed to the completion screen is final.
                if (position<videos.size()-1){
                    position++;
                    playVideo(videos.get(position).getVideo());
                }else {
                    //训练结束
                    handler.removeCallbacks(playTimeRunnable);
                    TrainingCompleteActivity.start(mActivity,videoVos,checkData,playTime);
                    finish();
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // The ticker starts one second after the player is ready, so loading time is not
                // counted.
                handler.postDelayed(playTimeRunnable,1000);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                // Pausing from the player's own controls stops the count, and resuming restarts
                // it.
                handler.removeCallbacks(playTimeRunnable);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                handler.postDelayed(playTimeRunnable,1000);
            }
        });
        // Playback starts at the clip index taken from the intent.
        playVideo(videos.get(position).getVideo());
    }

    @Override
    public void onSubmitFeeling() {

    }

    @Override
    public void onQuit(String msg) {
        finish();
    }

    @Override
    public void onQuitError() {
        finish();
    }

    /**
     * The quit flow has two steps: confirming the quit opens the reason dialog, and only the
     * reason dialog sends anything.
     */
    private void showQuitDialog() {
        new TrainingVideoQuitDialog(mActivity)
                .setOnDialogClick(new TrainingVideoQuitDialog.OnClick() {
                    @Override
                    public void click() {
                        showReasonDialog();
                    }
                }).show();
    }
    private void showReasonDialog(){
        new TrainingVideoQuitReasonDialog(mActivity)
                .setOnDialogClick(new TrainingVideoQuitReasonDialog.OnClick() {
                    @Override
                    public void click(String reason) {
                        // The record is marked as not punched (isPunch 0). It carries the seconds
                        // counted so far and the chosen reason.
                        TrainingCommentBody bean = new TrainingCommentBody();
                        bean.setTrainCampDetailId(checkData.getTrainCampDetailId());
                        bean.setTrainPlanId(checkData.getTrainPlanId());
                        bean.setPunchDate(DateUtil.timeStampTransform(System.currentTimeMillis()));
                        bean.setPunchVideoId(videoVos.getPunchVideo().getPunchVideoId());
                        bean.setVideoName(videoVos.getPunchVideo().getVideoName());
                        bean.setTrainDuration(playTime);
                        bean.setIsPunch(0);
                        bean.setPunchMsg(reason);
                        mPresenter.submitQuitReason(bean);
                    }
                }).show();
    }

    private void initData() {
        Intent intent = getIntent();
        videoVos = intent.getParcelableExtra("INTENT_VIDEOS");
        // The clip list is cast to ArrayList, so it must be one at runtime or a ClassCastException
        // is thrown.
        videos = (ArrayList<TrainingCheckData.PunchVideoDetailVO>) videoVos.getPunchVideoDetailVOS();
        position = intent.getIntExtra("intent_position",0);
        checkData = intent.getParcelableExtra("intent_training_check_data");
        // totalSeconds adds up every clip's length in seconds.
        for (TrainingCheckData.PunchVideoDetailVO bean : videos){
            totalSeconds+=bean.getSecond();
        }
        // tvTotal shows the number of clips, and tvCurrent later shows the 1-based index.
        tvTotal.setText(videos.size()+"");
        tvDuration.setText("00:00");
    }
    private void playVideo(String url){
        // lastIndexOf keeps the slash: a URL ending in /b.mp4 yields /b.mp4, which is appended to
        // TRAINING_PATH_VIDEO. A URL with no slash gives -1, and substring throws.
        String fileName = url.substring(url.lastIndexOf("/"));
        videoUrl = Constants.TRAINING_PATH_VIDEO+fileName;
        tvCurrent.setText((position+1)+"");
        tvTitle.setText(videos.get(position).getVideoTitle());
        // The ticker is stopped while switching clips, and onPrepared for the new clip restarts
        // it.
        handler.removeCallbacks(playTimeRunnable);
        Log.e("TAG", "playVideo: "+videoUrl );
        // A missing local file shows a toast and closes the screen rather than streaming the clip.
        if (!FtUtilities.isFileExist(videoUrl)){
            showToast(getString(R.string.training_video_not_exist));
            finish();
            return;
        }
        // Posting makes setUp and startPlayLogic run on a later turn of the message loop, not
        // inside the player callback that asked for the next clip.
        handler.post(playRunnable);
    }
    /**
     * The first onResume skips the ticker, because onPrepared starts it once the first clip is
     * ready.
     */
    private boolean isFirstResume = true;
    Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            videoPlayer.setUp(videoUrl,false,"");
            videoPlayer.startPlayLogic();
        }
    };

    @Override
    protected void onPause() {
        // The player and the ticker pause together, so time away from the screen is not counted.
        videoPlayer.getCurrentPlayer().onVideoPause();
        handler.removeCallbacks(playTimeRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resuming the player with false passes false to onVideoResume. The ticker restarts only
        // on later resumes.
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        if (!isFirstResume) {
            handler.postDelayed(playTimeRunnable, 1000);
        }else {
            isFirstResume = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The player is released and both pending runnables are removed, so nothing touches the
        // views after destruction.
        videoPlayer.getCurrentPlayer().release();
        handler.removeCallbacks(playTimeRunnable);
        handler.removeCallbacks(playRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the quit dialog instead of closing the screen directly.
        showQuitDialog();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        showQuitDialog();
    }
}
