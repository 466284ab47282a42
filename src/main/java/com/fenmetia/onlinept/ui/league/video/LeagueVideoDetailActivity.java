/*
 * Shows the details of one short video fetched by id through a presenter. It plays the video in an
 * embedded GSY player and lets the user like or collect it, share it to WeChat or Weibo, and open
 * its location in a map app. start() puts the id into the intent, and initEventAndData reads it
 * back, asks the presenter for the detail and registers the two share SDKs. getVideoDetailSuccess
 * stores the result, then updateUI fills the views, wires the like and collect clicks and builds
 * the player, so those actions only work once the data has arrived. Like and collect state lives
 * in int flags that the presenter's success callbacks flip locally.
 */
package com.fenmetia.onlinept.ui.league.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueVideoDetailContract;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoDetailData;
import com.fenmetia.onlinept.presenter.league.LeagueVideoDetailPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.GPSUtil;
import com.fenmetia.onlinept.util.ImageUtil;
import com.fenmetia.onlinept.util.MapUtil;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.widget.MapAppSelectPopWindow;
import com.fenmetia.onlinept.widget.ShareDialog;

import java.util.concurrent.TimeUnit;

/**
 * The presenter reports back through the LeagueVideoDetailContract.View methods, and the Weibo SDK
 * reports share outcomes through the WbShareCallback methods.
 */
public class LeagueVideoDetailActivity extends BaseActivity<LeagueVideoDetailContract.Presenter> implements LeagueVideoDetailContract.View, WbShareCallback {

    /**
     * Null until getVideoDetailSuccess runs, which is why onShareClicked returns early while it is
     * unset.
     */
    private LeagueVideoDetailData videoData;
    /**
     * Set by updateUI; onViewClicked checks it for null before opening the map picker.
     */
    private LeagueVideoDetailData.ShortVideo shortVideo;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_play_times)
    TextView tvPlayTimes;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Read from the "intent_video_id" extra and used for the detail fetch and for every like and
     * collect request.
     */
    private String videoId;

    /**
     * Becomes true only in onPrepared, so onDestroy releases a player only if playback actually
     * started.
     */
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils orientationUtils;
    /**
     * A value of 1 means set, and any other value is shown as unset; the success callbacks flip
     * these flags between 0 and 1.
     */
    private int isLike;
    private int isCollect;
    /**
     * Like count shown in tvLikeNum, adjusted locally after each successful like toggle instead of
     * being refetched.
     */
    private int videoLike;
    /**
     * Created in regToWx and handed to ShareUtil when sharing to WeChat.
     */
    private IWXAPI api;

    /**
     * The extra key must match the one read in initEventAndData.
     */
    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, LeagueVideoDetailActivity.class);
        intent.putExtra("intent_video_id", videoId);
        context.startActivity(intent);
    }

    @Override
    protected LeagueVideoDetailContract.Presenter createPresenter() {
        return new LeagueVideoDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.video_detail);
        Glide.with(this).load(R.drawable.ic_group_share).into(ivMenu);
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        videoId = getIntent().getStringExtra("intent_video_id");
        // throttleFirst lets only the first back click in each 1000 ms window through, and only
        // while a presenter exists.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(t -> mPresenter != null).as(bindAutoDispose()).subscribe(v -> finish());
        // The fetch result arrives later through getVideoDetailSuccess, which does the rest of the
        // screen setup.
        request();
        initWeiBo();
        regToWx();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_video_detail;
    }

    /**
     * Needs videoData to be set, so it runs only from updateUI. Rotation stays disabled here until
     * onPrepared turns it on.
     */
    private void initVideoPlayer() {
        orientationUtils = new OrientationUtils(mActivity, videoPlayer);
        orientationUtils.setEnable(false);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail view is loaded from the same URL the player streams.
        Glide.with(mActivity).load(videoData.getShortVideo().getVideoUrl()).into(imageView);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Enables touch gestures and auto rotation, sizes fullscreen by the video, and turns off
        // play-time caching and the Wi-Fi prompt; build applies all of it to videoPlayer.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(videoData.getShortVideo().getVideoUrl())
                .setCacheWithPlay(false)
                .setNeedShowWifiTip(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // getCurrentPlayer covers both the inline player and the fullscreen copy,
                        // so completion is sent to whichever one is showing.
                        videoPlayer.getCurrentPlayer().onCompletion();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Returns the screen to portrait when fullscreen is left by any route
                        // other than onBackPressed.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }
                }).build(videoPlayer);

        // resolveByClick rotates the screen first, then startWindowFullscreen opens the fullscreen
        // copy of the player; the inline back button is hidden afterwards.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            orientationUtils.resolveByClick();
            videoPlayer.startWindowFullscreen(mActivity, true, true);
        });
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    private void request() {
        mPresenter.getVideoDetail(videoId);
    }

    @Override
    public void getVideoDetailSuccess(LeagueVideoDetailData videoData) {
        this.videoData = videoData;
        updateUI();
    }

    /**
     * Copies the flags and count into fields before wiring clicks, because setLike and setCollect
     * send these stored values to the presenter.
     */
    private void updateUI() {
        shortVideo = videoData.getShortVideo();
        isCollect = videoData.getIsCollect();
        isLike = videoData.getIsLike();
        videoLike = videoData.getVideoLike();
        Glide.with(mActivity).load(shortVideo.getVideoUrl());
        tvVideoTitle.setText(shortVideo.getVideoTitle());
        // The create time is divided by 1000 before formatting as yyyy-MM-dd HH:mm, so for example
        // 1700000000000 reaches DateUtil as 1700000000.
        tvTime.setText(DateUtil.getTimeString(shortVideo.getCreateTime() / 1000, "yyyy-MM-dd HH:mm"));
        tvPlayTimes.setText(shortVideo.getPageView() + "");
        // Appending "" makes the int a String; setText(int) would treat it as a string resource id
        // instead.
        tvLikeNum.setText(videoLike + "");
        // A flag of 1 shows ic_video_like; any other value shows selector_star, and setLikeSuccess
        // repeats this same choice.
        ivLike.setImageResource(isLike == 1 ? R.drawable.ic_video_like : R.drawable.selector_star);
        ivCollect.setImageResource(isCollect == 1 ? R.drawable.ic_collection_selected : R.drawable.ic_collection);
        tvDesc.setText(shortVideo.getVideoDetail());
        tvComment.setText("“" + shortVideo.getFeatureDescribe() + "”");
        // Landmark and address detail are joined with no separator, and showBottomSheet passes the
        // same joined string to the map apps.
        tvLocation.setText(shortVideo.getLandmark() + shortVideo.getAddressDetail());
        initEvent();
        initVideoPlayer();
    }

    private void initEvent() {
        // Like and collect clicks are throttled the same way as back: one click per second, and
        // only while a presenter exists.
        RxView.clicks(llLike).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(v -> mPresenter != null).as(bindAutoDispose()).subscribe(v -> setLike());
        RxView.clicks(llCollect).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(v -> mPresenter != null).as(bindAutoDispose()).subscribe(v -> setCollect());
    }

    private void setCollect() {
        // Sends the current flag so the presenter can choose between setting and clearing; the
        // local flag changes only in setCollectSuccess.
        mPresenter.setCollect(isCollect, videoId);
    }

    private void setLike() {
        mPresenter.setLike(isLike, videoId);
    }

    @Override
    public void setLikeSuccess() {
        // The count must change before isLike flips, since it reads the old value: with isLike 0
        // and videoLike 5, the count becomes 6 and isLike becomes 1; a second success gives 5 and
        // 0.
        videoLike = isLike == 0 ? videoLike + 1 : videoLike - 1;
        isLike = isLike == 0 ? 1 : 0;
        ivLike.setImageResource(isLike == 1 ? R.drawable.ic_video_like : R.drawable.selector_star);
        tvLikeNum.setText(videoLike + "");
    }

    @Override
    public void setCollectSuccess() {
        // The collect count text is not touched here; only the flag and its icon toggle.
        isCollect = isCollect == 0 ? 1 : 0;
        ivCollect.setImageResource(isCollect == 1 ? R.drawable.ic_collection_selected : R.drawable.ic_collection);
    }

    @Override
    public void onBackPressed() {
        // Restores portrait first; if backFromWindowFull then closes a fullscreen player, that
        // consumes the back press and the activity stays open.
        if (orientationUtils != null) orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer pauses the fullscreen copy as well when one is showing.
        videoPlayer.getCurrentPlayer().onVideoPause();

        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Passing false asks the player to resume without seeking.
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Release runs only when isPlay shows playback was prepared; the orientation listener is
        // freed whenever it exists.
        if (isPlay)
            videoPlayer.getCurrentPlayer().release();
        if (orientationUtils != null) orientationUtils.releaseListener();
        super.onDestroy();
    }

    @OnClick(R.id.iv_menu)
    public void onShareClicked() {
        if (videoData == null) return;
        // The link is built from the video id in the fetched data rather than from the intent's
        // videoId.
        String shareUrl = "http://share.example/app/#/video?videoId=" + videoData.getShortVideo().getVideoId();
        ShareDialog dialog = new ShareDialog();
        dialog.setOnShareClick(new ShareDialog.OnClick() {
            @Override
            public void onWechatShare() {
                // The boolean goes to ShareUtil as isShareFriend: false for the WeChat option and
                // true for the group option.
                go2share(shareUrl, false);
                dialog.dismiss();
            }

            @Override
            public void onGroupShare() {
                go2share(shareUrl, true);
                dialog.dismiss();
            }

            @Override
            public void onWeiboShare() {
                go2shareWeibo(shareUrl);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Loads the launcher icon as a bitmap asynchronously. The share fires only in onResourceReady,
     * after ImageUtil shrinks the icon into a thumbnail.
     */
    private void go2share(String url, boolean isShareFriend) {
        String title = videoData.getShortVideo().getVideoTitle();
        String subTitle = getString(R.string.video_share_sub_title);
        Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = ImageUtil.createBitmapThumbnail(resource, false);
                ShareUtil.share2WeChat(title, subTitle, url, bitmap, isShareFriend, api);
            }
        });
    }

    /**
     * Created and registered by initWeiBo during initEventAndData; go2shareWeibo relies on it
     * already existing.
     */
    WbShareHandler shareHandler;

    private void initWeiBo() {
        // WbSdk.install takes the app key, redirect URL and permission scopes, and runs before the
        // WbShareHandler is created and registered.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    private void regToWx() {
        // Creates the WeChat API with signature checking on, then registers the same app id before
        // any share uses it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void go2shareWeibo(String actionUrl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject mediaObject = new TextObject();
        // The text body is the share subtitle, three spaces, then the link; the link is also set
        // as actionUrl.
        mediaObject.text = getString(R.string.video_share_sub_title) + "   " + actionUrl;
        mediaObject.title = videoData.getShortVideo().getVideoTitle();
        mediaObject.actionUrl = actionUrl;
        weiboMessage.textObject = mediaObject;
        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    public void onWbShareSuccess() {
        // Each Weibo outcome shows a toast and writes a debug log.
        showToast("微博分享成功");
        Log.d("TAG", "onWbShareSuccess: 微博分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showToast("微博分享取消");
        Log.d("TAG", "onWbShareSuccess: 微博分享取消");
    }

    @Override
    public void onWbShareFail() {
        showToast("微博分享失败");
        Log.d("TAG", "onWbShareSuccess: 微博分享失败");
    }

    /**
     * The item listener is set after show(); the callbacks run only when the user taps an entry.
     */
    private void showBottomSheet() {
        MapAppSelectPopWindow mapAppSelectPopWindow = new MapAppSelectPopWindow();
        mapAppSelectPopWindow.show(getSupportFragmentManager(), "BottomSheetDialog");
        mapAppSelectPopWindow.setOnItemClickListener(new MapAppSelectPopWindow.OnItemClickListener() {
            @Override
            public void onGaode() {
                // CoordinateY is parsed and passed as the first coordinate and CoordinateX as the
                // second; Double.parseDouble throws on a null or non-numeric string.
                MapUtil.openGaode(mActivity, shortVideo.getLandmark() + shortVideo.getAddressDetail(), Double.parseDouble(shortVideo.getCoordinateY()), Double.parseDouble(shortVideo.getCoordinateX()));
            }

            @Override
            public void onBaidu() {
                // GPSUtil.gcj02_To_Bd09 returns an array whose index 0 is used as latitude and
                // index 1 as longitude; both lines run the same conversion.
                Double lat = GPSUtil.gcj02_To_Bd09(Double.parseDouble(shortVideo.getCoordinateY()), Double.parseDouble(shortVideo.getCoordinateX()))[0];
                Double lon = GPSUtil.gcj02_To_Bd09(Double.parseDouble(shortVideo.getCoordinateY()), Double.parseDouble(shortVideo.getCoordinateX()))[1];
                // Also passes the user's stored location from App as the start point, ahead of the
                // converted destination.
                MapUtil.openBaidu(mActivity, shortVideo.getLandmark() + shortVideo.getAddressDetail(),
                        App.getInstance().getUserLocation().getLatitude(),
                        App.getInstance().getUserLocation().getLongitude(),
                        lat, lon);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Bound to ll_location by the view binding class; it does nothing until updateUI has set
     * shortVideo.
     */
    @OnClick(R.id.ll_location)
    public void onViewClicked() {
        if (shortVideo == null) return;
        showBottomSheet();
    }
}
