/*
 * Runs a viewer's live room. initEventAndData reads the LiveDetailData from the intent, fills the
 * anchor bar, wires the views, joins the chatroom and starts the player. It then asks the
 * presenter to log the visit, fetch fresh details and join the anchor's group, and the presenter
 * answers through onLiveDetail, focusSuccess and joinGroupSuccess. Chatroom traffic reaches this
 * screen through the Handler registered with ChatroomKit, and handleMessage turns it into hearts,
 * chat lines or the end of the room. onPause, onResume and onDestroy drive the player along with
 * the activity, and onDestroy also announces the quit and leaves the room.
 */
package com.fenmetia.onlinept.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.live.PullLiveContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomEnd;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomLike;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomText;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomUserQuit;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomWelcome;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.presenter.live.PullLivePresenter;
import com.fenmetia.onlinept.util.KeyboardStateObserver;
import com.fenmetia.onlinept.util.live.ChatroomKit;
import com.fenmetia.onlinept.widget.live.FlutteringLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

/**
 * Live room for a viewer: plays the first of the live's comma-separated play URLs, joins the
 * chatroom whose id is the live id, and offers chat, likes and following the anchor. The end
 * message from the anchor closes the room and opens the end page.
 */
public class PullLiveActivity extends BaseActivity<PullLivePresenter> implements Handler.Callback, PullLiveContract.View {

    private static final String TAG = "PullLiveActivity";

    /**
     * Expects a LiveDetailData carrying the live id and play URL; the chatroom kit is initialised
     * here, as PushLiveActivity does.
     */
    public static void start(Context context, LiveDetailData liveDetailData) {
        // The chatroom kit is initialised from the caller's context after startActivity returns,
        // and initChatRoom in the new screen calls into it.
        Intent intent = new Intent(context, PullLiveActivity.class);
        intent.putExtra("intent_live_detail", liveDetailData);
        context.startActivity(intent);
        //初始化聊天室
        ChatroomKit.initChatroomKit(context);
    }

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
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
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.tv_say)
    TextView tvSay;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.flutteringLayout)
    FlutteringLayout flutteringLayout;

    private ChatListAdapter chatListAdapter;
    /**
     * Created with this activity as its callback, so every event ChatroomKit posts to it is
     * handled by handleMessage. It is bound to the thread that builds the activity.
     */
    private Handler handler = new Handler(this);
    private LiveDetailData liveDetailData;
    /**
     * The live id serves as the chatroom id and as the key for the visit log and the detail fetch.
     */
    private String liveId;
    /**
     * The signed-in user read from SpManager. Its id and name are put on every welcome, text and
     * quit message and on the group join.
     */
    private UserInfo userInfo;

    @Override
    protected PullLivePresenter createPresenter() {
        return new PullLivePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pull_live;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it, so the player keeps its size when the
        // keyboard opens. It is set before super.onCreate runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        // Keeps the screen from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveDetailData = getIntent().getParcelableExtra("intent_live_detail");
        // The detail placed by start is required here, because its live id is read at once.
        liveId = liveDetailData.getLiveId();
        userInfo = SpManager.getInstance().getUserInfo();
        // The anchor bar is first filled from the intent's copy, and onLiveDetail repaints it once
        // the fresh detail arrives.
        showAnchor(liveDetailData);
        initView();
        initChatRoom();
        // The callers open this screen only when the URL gives at least one part.
        videoPlayer.setUp(liveDetailData.getLiveUrl().split(",")[0], false, liveDetailData.getLiveTheme());
        videoPlayer.startPlayLogic();
        // Both calls run each time the room opens. The detail answer comes back through
        // onLiveDetail, which may close the room at once.
        mPresenter.postLiveAccountLog(liveId);
        mPresenter.fetchLiveDetail(liveId);
        // As in the waiting room, the lord id names the group the viewer joins.
        mPresenter.joinGroup(liveDetailData.getLordId(), userInfo.getUserId());
    }

    /**
     * Relation 2 means the viewer does not follow the anchor yet, so only then is the follow
     * button shown.
     */
    private void showAnchor(LiveDetailData data) {
        Glide.with(this).load(data.getUserAvarta())
                .apply(RequestOptions.circleCropTransform()).into(ivAvatar);
        tvAnchor.setText(data.getUserName());
        // A null or empty count shows "0".
        tvViewers.setText(TextUtils.isEmpty(data.getLivePeople()) ? "0" : data.getLivePeople());
        tvFocus.setVisibility(data.getRelation() == 2 ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        ivBack.setOnClickListener(view -> finish());
        // Follows the anchor by lord id. The button is hidden only in focusSuccess, so a failed
        // follow leaves it visible.
        tvFocus.setOnClickListener(view -> mPresenter.postFocus(new FocusBody(liveDetailData.getLordId(), 1)));
        // No heart is drawn here. handleMessage adds one for each ChatroomLike it is told about,
        // sent ones included.
        ivLike.setOnClickListener(view -> ChatroomKit.sendMessage(new ChatroomLike()));
        tvSend.setOnClickListener(view -> sendMsg());
        tvSay.setOnClickListener(view -> {
            // The field is focused first so the keyboard opens on it, and the keyboard observer
            // then swaps the bottom bar for the input row.
            etComment.requestFocus();
            showKeyBoard();
        });
        // While the keyboard is up the input row replaces the bottom bar, as in PushLiveActivity.
        KeyboardStateObserver.getKeyboardStateObserver(this)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        llBottomBar.setVisibility(View.GONE);
                        llChat.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        llChat.setVisibility(View.GONE);
                        llBottomBar.setVisibility(View.VISIBLE);
                        // Hiding the keyboard clears the field, so an unsent draft is dropped.
                        etComment.setText("");
                    }
                });
        // Starts empty, and addMessage trims and appends through getData.
        chatListAdapter = new ChatListAdapter(mActivity, new ArrayList<Message>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChat.setLayoutManager(linearLayoutManager);
        rvChat.setAdapter(chatListAdapter);
    }

    private void sendMsg() {
        // Only an empty field is skipped, so text made only of spaces is still sent.
        if (!TextUtils.isEmpty(etComment.getText().toString())) {
            ChatroomText text = new ChatroomText();
            text.setUserId(userInfo.getUserId());
            text.setUserName(userInfo.getUserName());
            text.setContent(etComment.getText().toString());
            // The message is not added to the list here. It appears when handleMessage is told it
            // was sent.
            ChatroomKit.sendMessage(text);
            etComment.setText("");
            hideKeyBoard();
        }
    }

    private void initChatRoom() {
        ChatroomKit.addEventHandler(handler);
        // On joining, a welcome with the user's id and name is sent. A failed join is only logged,
        // and the video keeps playing.
        ChatroomKit.joinChatRoom(liveId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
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

    /**
     * Keeps the last 10 messages, as the anchor's screen does.
     */
    private void addMessage(Message message) {
        // With 10 messages held, size 10 > 9 removes the oldest before the new one is added,
        // leaving 10. With 9 held, nothing is removed.
        if (chatListAdapter.getData().size() > 9) {
            chatListAdapter.getData().remove(0);
        }
        chatListAdapter.addData(message);
        chatListAdapter.notifyDataSetChanged();
        // Scrolls to the last index, which is the message just added.
        rvChat.smoothScrollToPosition(chatListAdapter.getData().size() - 1);
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        // what 0 (arrived) and 1 (sent) carry a Rong Message in obj; send errors are ignored.
        if (message.what == ChatroomKit.MESSAGE_ARRIVED || message.what == ChatroomKit.MESSAGE_SENT) {
            // obj is cast to a Rong Message, and contents of any other type fall through
            // untouched.
            MessageContent content = ((Message) message.obj).getContent();
            if (content instanceof ChatroomLike) {
                flutteringLayout.addHeart();
            } else if (content instanceof ChatroomEnd) {
                // The end page is opened and this screen finished, which runs onDestroy and so
                // sends the quit message and leaves the room.
                LiveEndActivity.start(mActivity);
                finish();
            } else if (content instanceof ChatroomWelcome || content instanceof ChatroomUserQuit
                    || content instanceof ChatroomText) {
                addMessage((Message) message.obj);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onLiveDetail(LiveDetailData data) {
        // The live may have ended while the room was opening.
        if (data.getLiveStatus() == 2 || data.getLiveStatus() == 3) {
            LiveEndActivity.start(mActivity);
            finish();
            return;
        }
        // A live still running repaints the anchor bar, updating the viewer count and the follow
        // button.
        showAnchor(data);
    }

    @Override
    public void focusSuccess() {
        // After a follow the button is hidden, in line with the relation check in showAnchor.
        tvFocus.setVisibility(View.GONE);
        showToast(getString(R.string.focused));
    }

    @Override
    public void joinGroupSuccess() {
        showToast("您已进入群聊");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused with the activity and resumed in onResume.
        videoPlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.getCurrentPlayer().onVideoResume(false);
    }

    @Override
    protected void onDestroy() {
        // The handler is removed first, so the quit echo and later messages no longer reach the
        // views being unbound.
        ChatroomKit.removeEventHandler(handler);
        // The quit notice is sent before quitChatRoom is called, while the user is still in the
        // room.
        ChatroomUserQuit quit = new ChatroomUserQuit();
        quit.setUserId(userInfo.getUserId());
        quit.setUserName(userInfo.getUserName());
        ChatroomKit.sendMessage(quit);
        ChatroomKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i(TAG, "errorCode 退出聊天室失败! errorCode = " + errorCode);
            }
        });
        // The player is released before super.onDestroy.
        videoPlayer.getCurrentPlayer().release();
        super.onDestroy();
    }
}
