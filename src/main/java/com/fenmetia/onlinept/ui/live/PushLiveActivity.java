/*
 * Runs the anchor side of a live broadcast: it sets up a camera streamer that pushes audio and
 * video to the push URL from the passed live detail, joins the chat room whose id is the live id,
 * and shows incoming chat messages and like hearts. Control flows from start() to
 * initEventAndData, which reads the intent extra, builds the streamer and joins the room. onResume
 * then asks for permissions and starts the preview. onStartLive starts pushing, notifies the
 * presenter, starts the one-second duration timer and reveals the live overlay. Chat events reach
 * handleMessage through the Handler registered with ChatroomKit, and onDestroy quits the room and
 * releases the streamer and timer.
 */
package com.fenmetia.onlinept.ui.live;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.live.PushLiveContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomEnd;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomLike;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomText;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomUserQuit;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomWelcome;
import com.fenmetia.onlinept.presenter.live.PushLivePresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.KeyboardStateObserver;
import com.fenmetia.onlinept.util.live.ChatroomKit;
import com.fenmetia.onlinept.util.permissions.RxPermissions;
import com.fenmetia.onlinept.widget.live.FlutteringLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PushLiveActivity extends BaseActivity<PushLivePresenter> implements Handler.Callback, PushLiveContract.View {

    private static final String TAG = "PushLiveActivity";

    /**
     * Stores the detail under the key that initEventAndData reads back, then initialises the chat
     * room kit; the new activity is created only after this returns, so the kit is ready before
     * initChatRoom runs.
     */
    public static void start(Context context, LiveDetailData liveDetailData) {
        Intent intent = new Intent(context, PushLiveActivity.class);
        intent.putExtra("intent_live_detail", liveDetailData);
        context.startActivity(intent);
        //初始化聊天室
        ChatroomKit.initChatroomKit(context);
    }

    @BindView(R.id.camera_preview)
    GLSurfaceView cameraPreview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_anchor)
    TextView tvAnchor;
    @BindView(R.id.tv_viewers)
    TextView tvViewers;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.ll_live_info)
    View liveInfoView;
    @BindView(R.id.tv_say)
    TextView tvSay;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.flutteringLayout)
    FlutteringLayout flutteringLayout;

    /**
     * Built in initStream and released in onDestroy; onResume and onPause call it, so it must
     * exist before the first onResume.
     */
    private KSYStreamer mStreamer;
    private ChatListAdapter chatListAdapter;
    /**
     * Created on the main thread with this activity as callback, so chat events posted to it by
     * ChatroomKit run handleMessage on the main thread.
     */
    private Handler handler = new Handler(this);
    private String liveId;
    private int onlineNum;
    private String pushUrl;
    /**
     * Ticks elapsed since the live started, incremented only inside the UI-thread runnable; it
     * drives the duration label and the periodic welcome text.
     */
    private long count;
    private LiveDetailData liveDetailData;
    private Timer timer;
    private TimerTask timerTask;
    private UserInfo userInfo;

    @Override
    protected PushLivePresenter createPresenter() {
        return new PushLivePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_live;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Adjust-pan moves the window up for the keyboard instead of resizing it, so the
        // full-screen camera preview keeps its size while the comment field is in use.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extra must be present; without it liveDetailData is null and reading the live id
        // throws.
        liveDetailData = getIntent().getParcelableExtra("intent_live_detail");
        liveId = liveDetailData.getLiveId();
        pushUrl = liveDetailData.getPushUrl();
        userInfo = SpManager.getInstance().getUserInfo();
        initStream();
        initChatRoom();
    }

    private void initStream() {
        // Configures the streamer without starting it: the preview starts in onResume once
        // permissions are granted, and pushing starts in onStartLive.
        mStreamer = new KSYStreamer(this);
        //设置预览显示的view
        mStreamer.setDisplayPreview(cameraPreview);
        mStreamer.setUrl(pushUrl);
        //采集分辨率
        mStreamer.setPreviewResolution(0);
        //推流分辨率
        mStreamer.setTargetResolution(0);
        // Preview and encoding both run at 15 fps; audio is sampled at 44100 Hz and encoded at 48
        // kbps.
        mStreamer.setPreviewFps(15);
        mStreamer.setTargetFps(15);
        mStreamer.setVideoKBitrate(600, 800, 200);
        mStreamer.setAudioSampleRate(44100);
        mStreamer.setAudioKBitrate(48);
        mStreamer.setEncodeMethod(3);
        mStreamer.setVideoEncodeProfile(1);
        mStreamer.setRotateDegrees(0);
        mStreamer.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        //美颜filter
        mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 23);

        // Info events are only logged, under the labels shown in each case; none of them changes
        // the stream or the UI.
        mStreamer.setOnInfoListener(new KSYStreamer.OnInfoListener() {
            @Override
            public void onInfo(int what, int msg1, int msg2) {
                Log.e(TAG, "OnInfo: " + what + " msg1: " + msg1 + " msg2: " + msg2);
                switch (what) {
                    case 0:
                        Log.d(TAG, "KSY_STREAMER_OPEN_STREAM_SUCCESS");
                        break;
                    case 1000:
                        Log.d(TAG, "KSY_STREAMER_CAMERA_INIT_DONE");
                        break;
                    case 1002:
                        Log.d(TAG, "KSY_STREAMER_CAMERA_FACING_CHANGED");
                        break;
                    case 3001:
                        Log.d(TAG, "KSY_STREAMER_FRAME_SEND_SLOW " + msg1 + "ms");
                        break;
                    case 3002:
                        // msg1 is integer-divided by 1000 before logging, so for example 800000 is
                        // logged as "BW raise to 800kbps".
                        Log.d(TAG, "BW raise to " + msg1 / 1000 + "kbps");
                        break;
                    case 3003:
                        Log.d(TAG, "BW drop to " + msg1 / 1000 + "kpbs");
                        break;
                }
            }
        });
        // Only the four listed codes stop the camera preview; any other error is just logged, and
        // the stream state is left untouched.
        mStreamer.setOnErrorListener(new KSYStreamer.OnErrorListener() {
            @Override
            public void onError(int what, int msg1, int msg2) {
                Log.e(TAG, "streaming error: what=" + what + " msg1=" + msg1 + " msg2=" + msg2);
                switch (what) {
                    case -2007:
                    case -2006:
                    case -2002:
                    case -2001:
                        // 出现这些错误时停止摄像头预览
                        mStreamer.stopCameraPreview();
                        break;
                }
            }
        });
    }

    private void startTimeTask() {
        initTask();
        // The first tick comes after 100 ms and later ticks every 1000 ms, so count roughly tracks
        // seconds on air.
        timer.schedule(timerTask, 100, 1000);
    }

    private void initTask() {
        // The true flag makes this a daemon timer. The task hops to the UI thread because count,
        // tvDuration and the chat send are all used there.
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count++;
                        // Every 1800 ticks, about every half hour, the anchor's welcome text is
                        // sent to the room again; the first send happens at count 1800, not at
                        // zero.
                        if (count % 1800 == 0) {
                            ChatroomText welcome = new ChatroomText();
                            welcome.setUserId(userInfo.getUserId());
                            welcome.setUserName(userInfo.getUserName());
                            welcome.setContent(getString(R.string.welcome_to_my_live));
                            ChatroomKit.sendMessage(welcome);
                        }
                        Log.d(TAG, "run: count = " + count);
                        tvDuration.setText(DateUtil.getStandardTime(count));
                    }
                });

            }
        };
    }

    /**
     * Hiding tvStart here is the signal onBack later uses to tell that a live is running, and it
     * also keeps this handler from being clicked a second time.
     */
    @OnClick(R.id.tv_start)
    protected void onStartLive() {
        mStreamer.startStream();
        mPresenter.startLive(liveId);
        startTimeTask();
        rvChat.setVisibility(View.VISIBLE);
        liveInfoView.setVisibility(View.VISIBLE);
        tvDuration.setVisibility(View.VISIBLE);
        rlBottomBar.setVisibility(View.VISIBLE);
        tvStart.setVisibility(View.GONE);
        tvFocus.setVisibility(View.GONE);
        initCustomView();
    }

    @Override
    public void onStartSuccess() {

    }

    private void initCustomView() {
        Glide.with(this).load(userInfo.getUserAvarta())
                .apply(RequestOptions.circleCropTransform()).into(ivAvatar);
        tvAnchor.setText(userInfo.getUserName());
        // Sharing passes only the live theme to LiveShareActivity.
        ivShare.setOnClickListener(view -> LiveShareActivity.start(mActivity, liveDetailData.getLiveTheme()));
        tvSay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etComment.requestFocus();
                showKeyBoard();
            }
        });
        // While the keyboard is up, the bottom bar is swapped for the input row. When it hides,
        // the swap is undone and any unsent draft is cleared.
        KeyboardStateObserver.getKeyboardStateObserver(this)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        rlBottomBar.setVisibility(View.GONE);
                        llChat.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        llChat.setVisibility(View.GONE);
                        rlBottomBar.setVisibility(View.VISIBLE);
                        etComment.setText("");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        onBack();
    }


    @OnClick(R.id.iv_back)
    protected void onBack() {
        // A hidden tvStart means onStartLive has run, so closing needs confirmation and tears down
        // the stream. Before that, back just finishes.
        if (tvStart.getVisibility() != View.VISIBLE) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.sure_close_live))
                    .setPositiveButton(getString(R.string.end), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Stops pushing, tells the server, and broadcasts an end message to
                            // the room before finishing; leaving the chat room happens later in
                            // onDestroy.
                            mStreamer.stopStream();
                            mPresenter.stopLive(liveId);
                            ChatroomKit.sendMessage(new ChatroomEnd());
                            finish();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).create();
            alertDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onStopSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview waits on the permission result, while mStreamer.onResume runs at once. Real
        // audio capture is turned back on after onPause switched to dummy audio.
        startCameraPreviewWithPermCheck();
        mStreamer.onResume();
        mStreamer.setUseDummyAudioCapture(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the camera preview and real audio capture stop here, with dummy audio capture put
        // in their place; the push is not stopped.
        mStreamer.onPause();
        mStreamer.stopCameraPreview();
        mStreamer.setUseDummyAudioCapture(true);
    }

    private void initChatRoom() {
        // The handler is registered before joining, so room events that arrive once the join
        // completes reach handleMessage.
        ChatroomKit.addEventHandler(handler);
        joinChatRoom(liveId);
        initChatRommView();
        // The viewer count is read once at setup and again each time a listed chat message is
        // shown.
        updateViewers();
    }

    @OnClick(R.id.tv_send)
    void sendMsg() {
        // Empty input is ignored. Otherwise the text goes out as a ChatroomText with the anchor's
        // id and name, then the field is cleared and the keyboard hidden, which makes the observer
        // restore the bottom bar.
        if (!TextUtils.isEmpty(etComment.getText().toString())) {
            Log.d(TAG, "onClick: " + etComment.getText().toString());
            ChatroomText welcome = new ChatroomText();
            welcome.setUserId(userInfo.getUserId());
            welcome.setUserName(userInfo.getUserName());
            welcome.setContent(etComment.getText().toString());
            ChatroomKit.sendMessage(welcome);
            etComment.setText("");
            hideKeyBoard();
        }
    }

    /**
     * Tapping anywhere on the root layout dismisses the keyboard.
     */
    @OnClick(R.id.ll_root)
    void onHide() {
        hideKeyBoard();
    }

    private void initChatRommView() {
        // Starts empty; addMessage caps its length.
        chatListAdapter = new ChatListAdapter(mActivity, new ArrayList<Message>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChat.setLayoutManager(linearLayoutManager);
        rvChat.setAdapter(chatListAdapter);
    }

    private void updateViewers() {
        // Requests the room info with one member listed in ascending order, but only the total
        // member count is used. On error the label keeps its last value.
        RongIMClient.getInstance().getChatRoomInfo(liveDetailData.getLiveId(), 1,
                ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC,
                new RongIMClient.ResultCallback<ChatRoomInfo>() {
                    @Override
                    public void onSuccess(ChatRoomInfo chatRoomInfo) {
                        tvViewers.setText(chatRoomInfo.getTotalMemberCount() + "");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    private void joinChatRoom(String chatRoomId) {
        // A successful join sends a ChatroomWelcome carrying the anchor's id and name. A failed
        // join is only logged and is not retried.
        ChatroomKit.joinChatRoom(chatRoomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // 发送一条欢迎的消息。
                ChatroomWelcome welcome = new ChatroomWelcome();
                welcome.setUserId(userInfo.getUserId());
                welcome.setUserName(userInfo.getUserName());
                ChatroomKit.sendMessage(welcome);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "onError: 聊天室加入失败! errorCode = " + errorCode);
            }
        });
    }

    public void addMessage(Message message) {
        // Keeps at most ten messages: with ten already held, index 0 is dropped and the new
        // message becomes the tenth. The list then scrolls to its last item.
        if (chatListAdapter.getData().size() > 9) {
            chatListAdapter.getData().remove(0);
        }
        chatListAdapter.addData(message);
        chatListAdapter.notifyDataSetChanged();
        rvChat.smoothScrollToPosition(chatListAdapter.getData().size() - 1);
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        // Codes 0 and 1 both carry a Rong Message in obj. Welcome, quit, text and end contents go
        // into the chat list and refresh the viewer count, likes float a heart, and other contents
        // and codes, including -1, are ignored.
        switch (message.what) {
            case -1:
                break;
            case 0:
            case 1:
                MessageContent messageContent = ((Message) message.obj).getContent();
                String senderId = ((Message) message.obj).getSenderUserId();
                Log.d(TAG, "handleMessage: " + message.obj.toString());
                Log.d(TAG, "handleMessage: messageContent " + messageContent.toString());
                if (messageContent instanceof ChatroomWelcome || messageContent instanceof ChatroomUserQuit
                        || messageContent instanceof ChatroomText || messageContent instanceof ChatroomEnd) {
                    addMessage((Message) message.obj);
                    updateViewers();

                } else if (messageContent instanceof ChatroomLike) {
                    flutteringLayout.addHeart();
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run too, which does nothing for a
        // plain Handler.
        return false;
    }


    @Override
    protected void onDestroy() {
        // Leaving the room is asynchronous. Either callback unregisters the handler, and only a
        // successful quit announces a ChatroomUserQuit; the streamer and timer are torn down at
        // once, without waiting.
        ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatroomKit.removeEventHandler(handler);
                ChatroomUserQuit chatroomUserQuit = new ChatroomUserQuit();
                chatroomUserQuit.setUserId(userInfo.getUserId());
                chatroomUserQuit.setUserName(userInfo.getUserName());
                ChatroomKit.sendMessage(chatroomUserQuit);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                ChatroomKit.removeEventHandler(handler);
                Log.i(TAG, "errorCode 退出聊天室失败! errorCode = " + errorCode);
            }
        });
        mStreamer.release();
        // timer and timerTask stay null if the live was never started, hence the checks.
        if (timer != null)
            timer.cancel();
        if (timerTask != null)
            timerTask.cancel();
        super.onDestroy();
    }

    /**
     * Runs on every onResume. If camera and audio are granted the preview starts; a refusal shows
     * a toast and closes the activity. The subscription is tied to the activity through the base
     * class's bindAutoDispose.
     */
    protected void startCameraPreviewWithPermCheck() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .as(this.bindAutoDispose())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            mStreamer.startCameraPreview();
                        } else {
                            showToast("拒绝权限无法使用直播功能");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
