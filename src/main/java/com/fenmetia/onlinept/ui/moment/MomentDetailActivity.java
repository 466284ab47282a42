/*
 * Shows one moment in detail: the author header, an image or video banner, like, collect and
 * comment counts, a paged comment list and a comment input bar. Startup reads the moment id and an
 * optional comment id from the intent, registers the WeChat and Weibo share SDKs, builds the
 * comment list and asks the presenter for page 1. The presenter answers through updateUI and the
 * success callbacks. Each success callback changes the local momentDetailData and calls updateUI
 * again, which rebinds every view and click handler from that one object. The reply target lives
 * in commentToUserId and the input hint, and the keyboard-hide listener resets both.
 */
package com.fenmetia.onlinept.ui.moment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.moment.MomentDetailContract;
import com.fenmetia.onlinept.event.DeleteMomentEvent;
import com.fenmetia.onlinept.listener.EndlessRecyclerOnScrollListener;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.common.MenuBean;
import com.fenmetia.onlinept.model.bean.moment.MomentDetailData;
import com.fenmetia.onlinept.model.bean.moment.VideoData;
import com.fenmetia.onlinept.model.http.body.CollectBody;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.StarBody;
import com.fenmetia.onlinept.presenter.moment.MomentDetailPresenter;
import com.fenmetia.onlinept.ui.moment.adapter.CommentAdapter;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.ImageUtil;
import com.fenmetia.onlinept.util.KeyboardStateObserver;
import com.fenmetia.onlinept.util.PicUtil;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.widget.ActionMenuPopWindow;
import com.fenmetia.onlinept.widget.ShareDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract's view for the presenter from createPresenter and receives the Weibo share
 * results; momentDetailData stays null until the first updateUI, so most handlers that read it
 * only become reachable after a page has loaded.
 */
public class MomentDetailActivity extends BaseActivity<MomentDetailPresenter> implements MomentDetailContract.View, WbShareCallback {
    private static final String TAG = "MomentDetailActivity";

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.iv_agency)
    ImageView ivAgency;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner_moment)
    Banner bannerMoment;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.nsv_moment)
    NestedScrollView nsvMoment;
    @BindView(R.id.ic_play)
    ImageView ivPlay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    /**
     * Made visible, together with nsvMoment, on every updateUI call.
     */
    @BindView(R.id.ll_send_view)
    LinearLayout llsend;

    /**
     * These send-bar buttons repeat the collect and star actions of ll_collection and ll_star, and
     * the keyboard listener shows them only while the keyboard is hidden.
     */
    @BindView(R.id.ll_send_collection)
    LinearLayout llSendCollection;
    @BindView(R.id.ll_send_star)
    LinearLayout llSendStar;
    @BindView(R.id.iv_send_collection)
    ImageView ivSendCollection;
    @BindView(R.id.iv_send_star)
    ImageView ivSendStar;


    private CommentAdapter adapter;
    /**
     * Read from the "intent_moment_id" extra and used for every page request, for deletion, for
     * the share link, and as the comment target when no reply hint is set.
     */
    private String momentId;
    private LinearLayoutManager manager;
    /**
     * Optional "intent_start_comment_id" extra, passed unchanged with every page request; it is
     * null when the activity is opened through the two-argument start.
     */
    private String commentOrLikeId;
    /**
     * The user being replied to; it is set by tapping the comment count or a comment item, and
     * send reads it only while the input has a hint.
     */
    private String commentToUserId;
    /**
     * The last data delivered by the presenter; the success callbacks change this same object and
     * pass it back to updateUI.
     */
    private MomentDetailData momentDetailData;
    /**
     * Rebuilt on each updateUI so that the delete entry follows the current relationshipType;
     * clickMenu treats null as "not loaded yet".
     */
    private ActionMenuPopWindow popWindow;
    /**
     * Kept so that initOnScrollListener can detach the previous listener before it attaches a new
     * one.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Created in regToWx and handed to ShareUtil for each WeChat share.
     */
    private IWXAPI api;//微信api
    /**
     * Created and registered in initWeiBo; go2shareWeibo sends its messages through it.
     */
    WbShareHandler shareHandler;



    /**
     * Opens the detail with an extra comment id, which then goes to the presenter on every page
     * request.
     */
    public static void start(Context context, String dynamicStateId, String dynamicCommentId) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("intent_moment_id", dynamicStateId);
        intent.putExtra("intent_start_comment_id", dynamicCommentId);
        context.startActivity(intent);
    }

    /**
     * Opens the detail without a comment id, so that extra reads back as null.
     */
    public static void start(Context context, String dynamicStateId) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("intent_moment_id", dynamicStateId);
        context.startActivity(intent);
    }


    @Override
    protected MomentDetailPresenter createPresenter() {
        return new MomentDetailPresenter();
    }

    /**
     * Order matters: the extras must be read before initEvent, because initEvent sends the first
     * request using momentId and commentOrLikeId.
     */
    @Override
    protected void initEventAndData() {
        regToWx();
        tvTitle.setText(R.string.detail);
        momentId = getIntent().getStringExtra("intent_moment_id");
        commentOrLikeId = getIntent().getStringExtra("intent_start_comment_id");
        initWeiBo();
        initEvent();
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将应用appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * initRecycleView must run before request(1), because updateUI feeds the adapter it creates.
     */
    private void initEvent() {
        RxView.clicks(ivBack)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        initRecycleView();
        request(1);
    }


    @Override
    public void updateUI(final MomentDetailData momentDetailData) {
        nsvMoment.setVisibility(View.VISIBLE);
        llsend.setVisibility(View.VISIBLE);
        // This is a reference comparison: the success callbacks pass back the very same object, so
        // isNewData is false and the comment list is left alone. For example, after starSuccess
        // the argument == this.momentDetailData, so no comments are re-added; only a fresh
        // presenter response changes the list.
        boolean isNewData = this.momentDetailData != momentDetailData;
        this.momentDetailData = momentDetailData;
        // The menu is rebuilt each time because the delete entry depends on relationshipType.
        initMenuPopWindow();
        if (momentDetailData.getIsVideo() == 1) {
            ivPlay.setVisibility(View.VISIBLE);
        }
        // When the server marks the page as the first, it replaces the adapter contents; any later
        // page is appended to the end.
        if (isNewData && momentDetailData.getDynamicCommentBOList().isFirstPage()) {
            adapter.updateData(momentDetailData.getDynamicCommentBOList().getList());
        } else if (isNewData) {
            adapter.addData(momentDetailData.getDynamicCommentBOList().getList());
        }


        if (!TextUtils.isEmpty(momentDetailData.getUserAvarta())) {
            Glide.with(this).load(momentDetailData.getUserAvarta())
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivAvatar);
        }
        tvName.setText(momentDetailData.getUserName());
        tvLocation.setText(momentDetailData.getDynamicCity());
        // Selected state marks userSex 1. The gender icon is hidden for organizations, and the
        // agency icon shows for any isOrganization other than 0.
        ivGender.setSelected(momentDetailData.getUserSex() == 1);
        ivGender.setVisibility(momentDetailData.getIsOrganization() == 1 ? View.GONE : View.VISIBLE);
        ivAgency.setVisibility(momentDetailData.getIsOrganization() == 0 ? View.GONE : View.VISIBLE);
        // A relationshipType of 0 hides the follow and message buttons, and that same value
        // enables delete in initMenuPopWindow. Type 1 shows the grey "focused" style, 2 the red
        // "add" style and 3 the red "mutual" style; any other value leaves these views as they
        // were.
        if (momentDetailData.getRelationshipType() == 0) {
            llFocus.setVisibility(View.GONE);
            ivMessage.setVisibility(View.GONE);
        } else if (momentDetailData.getRelationshipType() == 1) {
            llFocus.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);
            ivFocus.setImageResource(R.drawable.ic_focused);
            tvFocus.setText(R.string.focused);
            llFocus.setBackgroundResource(R.drawable.shape_grey_big_corner);
        } else if (momentDetailData.getRelationshipType() == 2) {
            llFocus.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);
            ivFocus.setImageResource(R.drawable.ic_add_white);
            tvFocus.setText(R.string.add_focus);
            llFocus.setBackgroundResource(R.drawable.shape_red_big_corner);
        } else if (momentDetailData.getRelationshipType() == 3) {
            llFocus.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.VISIBLE);
            ivFocus.setImageResource(R.drawable.ic_mutual);
            tvFocus.setText(R.string.focus_each_other);
            llFocus.setBackgroundResource(R.drawable.shape_red_big_corner);
        }
        // Opens a private chat with the moment's author, using the author's id and name.
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RongIM.getInstance().startPrivateChat(MomentDetailActivity.this, momentDetailData.getUserId(), momentDetailData.getUserName());
            }
        });
        initBanner(momentDetailData.getDynamicUrl());

        tvContent.setText(momentDetailData.getDynamicContent());
        ivStar.setSelected(momentDetailData.isIsLike());
        ivSendStar.setSelected(momentDetailData.isIsLike());
        ivCollection.setSelected(momentDetailData.isIsCollect());
        ivSendCollection.setSelected(momentDetailData.isIsCollect());
        // Prefixing "" turns the int counts into text; passing a bare int to setText would be
        // treated as a resource id.
        tvStar.setText("" + momentDetailData.getLikeNum());
        tvComment.setText("" + momentDetailData.getCommentNum());
        tvTime.setText(getString(R.string.time)+ " " + momentDetailData.getDynamicTime());
        // Touching the scroll area hides the keyboard; returning false lets the scroll view still
        // handle the touch.
        nsvMoment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyBoard();
                return false;
            }
        });
        // Tapping the avatar opens the author's home page.
        RxView.clicks(ivAvatar)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    HomePageActivity.start(MomentDetailActivity.this, momentDetailData.getUserId());
                });
        RxView.clicks(llComment)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    // The author becomes the reply target only when the author is not the
                    // signed-in user; the equals call needs getUserId to be non-null.
                    if (!momentDetailData.getUserId().equals(SpManager.getInstance().getUserInfo().getUserId())) {
                        etComment.requestFocus();
                        showKeyBoard();
                        commentToUserId = momentDetailData.getUserId();
                        etComment.setHint(getString(R.string.reply) + " " + momentDetailData.getUserName());
                    }
                });
        // Sends 0 when the moment is already collected and 1 otherwise; the local flag flips only
        // in collectSuccess, after the server confirms.
        RxView.clicks(llCollection)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter  != null)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.collect(new CollectBody(momentDetailData.getDynamicStateId(), momentDetailData.isIsCollect() ? 0 : 1)));
        RxView.clicks(llSendCollection)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter  != null)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.collect(new CollectBody(momentDetailData.getDynamicStateId(), momentDetailData.isIsCollect() ? 0 : 1)));
        // The like toggle follows the same scheme as collect: it sends 0 to unlike and 1 to like,
        // and starSuccess updates the flag and the count.
        RxView.clicks(llStar)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter  != null)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.star(new StarBody(momentDetailData.getDynamicStateId(), momentDetailData.isIsLike() ? 0 : 1)));
        RxView.clicks(llSendStar)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter  != null)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.star(new StarBody(momentDetailData.getDynamicStateId(), momentDetailData.isIsLike() ? 0 : 1)));
        RxView.clicks(llFocus)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> focus());
        RxView.clicks(tvSend)
                .throttleFirst(1000,TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter  != null)
                .as(bindAutoDispose())
                .subscribe(o -> send());

        // When the keyboard shows, the send button replaces the collect and star buttons. Hiding
        // it swaps them back and clears both the hint and the text, so the next send goes out as a
        // comment on the moment itself.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                tvSend.setVisibility(View.VISIBLE);
                llSendCollection.setVisibility(View.GONE);
                llSendStar.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                tvSend.setVisibility(View.GONE);
                llSendCollection.setVisibility(View.VISIBLE);
                llSendStar.setVisibility(View.VISIBLE);
                etComment.setHint(null);
                etComment.setText("");
            }
        });
    }

    /**
     * The adapter starts empty and is filled by updateUI; nested scrolling is disabled so the list
     * scrolls together with the NestedScrollView.
     */
    private void initRecycleView() {
        adapter = new CommentAdapter(this, new ArrayList<>());
        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvComment.setLayoutManager(manager);
        rvComment.setAdapter(adapter);
        rvComment.setNestedScrollingEnabled(false);
        // Focus and keyboard always open, but the reply target changes only for other users'
        // comments; tapping your own comment keeps the previous target and hint.
        adapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MomentDetailData.DynamicCommentBOListBean.ListBean listBean) {
                etComment.requestFocus();
                showKeyBoard();
                if (!listBean.getUserId().equals(SpManager.getInstance().getUserInfo().getUserId())) {
                    commentToUserId = listBean.getUserId();
                    etComment.setHint(getString(R.string.reply) + " " + listBean.getUserName());
                }
            }
        });
        initOnScrollListener();
    }

    /**
     * The old listener is removed first so that two listeners never both trigger loads for the
     * same scroll.
     */
    private void initOnScrollListener() {
        if (scrollListener != null) {
            rvComment.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d(TAG, "onLoadMore: currentPage = " + currentPage);
                // Requests the page number the listener supplies, but only when the last response
                // reported a next page.
                if (momentDetailData.getDynamicCommentBOList().isHasNextPage()) {
                    request(currentPage);
                }
            }
        };
        rvComment.addOnScrollListener(scrollListener);
    }

    /**
     * The page size is fixed at 20 comments.
     */
    private void request(int page) {
        mPresenter.getMomentDetailData(page, 20, momentId, commentOrLikeId);
    }

    /**
     * The banner auto-plays with a 3000 ms delay and loads each URL through MyLoader.
     */
    private void initBanner(final List<String> imgUrlList) {
        bannerMoment.setBannerStyle(1);
        bannerMoment.setImageLoader(new MyLoader());
        bannerMoment.setImages(imgUrlList);
        bannerMoment.setBannerAnimation(Transformer.Default);
        bannerMoment.setDelayTime(3000);
        bannerMoment.isAutoPlay(true);
        bannerMoment.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A video moment with exactly one URL opens the video preview for that URL; every
                // other case opens the image preview at the tapped position over the whole list.
                if (momentDetailData.getIsVideo() == 1 && imgUrlList.size() == 1) {
                    PicUtil.previewVideo(MomentDetailActivity.this, position, imgUrlList.get(0));
                } else {
                    PicUtil.preview(MomentDetailActivity.this, position, imgUrlList);

                }
            }
        });
        bannerMoment.setIndicatorGravity(6).start();
    }

    /**
     * The menu ids are fixed: 1 means share and 2 means delete, and the click handler relies on
     * them. Share is always listed, while delete is added only when relationshipType is 0.
     */
    private void initMenuPopWindow() {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(getString(R.string.share), R.drawable.ic_share, 1));
        if (momentDetailData.getRelationshipType() == 0) {
            list.add(new MenuBean(getString(R.string.delete), R.drawable.ic_delete, 2));
        }
        popWindow = new ActionMenuPopWindow(this, list, true);

        popWindow.setOnItemClickListener(new ActionMenuPopWindow.OnItemClickListener() {
            @Override
            public void onClick(MenuBean menuBean) {
                Log.d(TAG, "onClick: " + menuBean.getName());
                if (menuBean.getId() == 1) {
                    shareMenu();
                } else if (menuBean.getId() == 2) {
                    mPresenter.deleteMoment(momentId);
                }
            }
        });
        // Restores full background opacity, undoing the 0.5 dimming that clickMenu applies before
        // showing the menu.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtil.setBackgroundAlpha(mActivity, 1.0f);
            }
        });
    }

    /**
     * Empty input only shows a toast. With a null hint the body is (momentId, momentId, text);
     * with a hint it is (commentToUserId, momentId, text). For example, after tapping another
     * user's comment the hint is "reply <name>", so that user's id goes first.
     */
    private void send() {
        String comment = etComment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            showToast("empty");
            return;
        }
        Log.d(TAG, "send: getHint = " + etComment.getHint());
        // The hint is null before any reply target is chosen and after each onKeyboardHide, which
        // clears it.
        if (etComment.getHint() == null) {
            mPresenter.comment(new ReplyCommentBody(momentId, momentId, comment));
        } else {
            mPresenter.comment(new ReplyCommentBody(commentToUserId, momentId, comment));
        }
    }

    /**
     * The keyboard is hidden last; hiding it also clears the input through the keyboard listener.
     */
    @Override
    public void commentSuccess() {
        // Reloads from page 1 so the new comment appears. A fresh scroll listener is added,
        // presumably so its page counter restarts at 1. The previous listener is removed first.
        request(1);
        initOnScrollListener();
        hideKeyBoard();
    }

    /**
     * Type 2 sends 1 to follow, while types 1 and 3 send 0 to unfollow; type 0 or any other value
     * sends nothing.
     */
    private void focus() {
        if (momentDetailData.getRelationshipType() == 2) {
            mPresenter.focus(new FocusBody(momentDetailData.getUserId(), 1));
        } else if (momentDetailData.getRelationshipType() == 1 || momentDetailData.getRelationshipType() == 3) {
            mPresenter.focus(new FocusBody(momentDetailData.getUserId(), 0));
        }
    }

    /**
     * Maps the old type to the new one (1 to 2, 2 to 1, 3 to 2) and then rebinds, so the follow
     * button redraws in its new style.
     */
    @Override
    public void focusSuccess() {
        if (momentDetailData.getRelationshipType() == 1) {
            momentDetailData.setRelationshipType(2);
        } else if (momentDetailData.getRelationshipType() == 2) {
            momentDetailData.setRelationshipType(1);
        } else if (momentDetailData.getRelationshipType() == 3) {
            momentDetailData.setRelationshipType(2);
        }
        updateUI(momentDetailData);
    }

    /**
     * Flips the local flag only after the server confirms, then rebinds both collect icons.
     */
    @Override
    public void collectSuccess() {
        momentDetailData.setIsCollect(!momentDetailData.isIsCollect());
        updateUI(momentDetailData);
    }

    /**
     * Flips the like flag and moves the count by one in the same direction. For example, likeNum 5
     * while not liked becomes liked with 6, and a second success returns it to 5.
     */
    @Override
    public void starSuccess() {
        momentDetailData.setIsLike(!momentDetailData.isIsLike());
        if (momentDetailData.isIsLike()) {
            momentDetailData.setLikeNum(momentDetailData.getLikeNum() + 1);
        } else {
            momentDetailData.setLikeNum(momentDetailData.getLikeNum() - 1);
        }
        updateUI(momentDetailData);
    }


    /**
     * Posts DeleteMomentEvent on the default EventBus so that any subscribers can react, then
     * closes this screen.
     */
    @Override
    public void deleteSuccess() {
        showToast(getString(R.string.success));
        EventBus.getDefault().post(new DeleteMomentEvent());
        finish();
    }

    /**
     * The contract requires this callback, but this screen leaves it empty, as it does the next
     * two.
     */
    @Override
    public void onUserVideoList(List<VideoData> videos) {

    }

    @Override
    public void onRandMomentVideo(List<VideoData> videos) {

    }

    @Override
    public void onMomentComment(MomentDetailData.DynamicCommentBOListBean listBean) {

    }

    /**
     * Does nothing until the first updateUI has built the menu. Otherwise it toggles the menu,
     * dimming the background to 0.5 and showing the menu below rlMenu shifted 10 dp to the left.
     */
    @OnClick(R.id.iv_menu)
    void clickMenu() {
        if (popWindow == null) {
            return;
        }
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            DisplayUtil.setBackgroundAlpha(this, 0.5f);
            popWindow.showAsDropDown(rlMenu, DisplayUtil.dp2px(this, -10), DisplayUtil.dp2px(this, 0));
        }
    }

    /**
     * Returns early until data is loaded, because go2share reads the moment content; the share
     * link is built from momentId.
     */
    private void shareMenu() {
        if (momentDetailData == null) {
            return;
        }
        String shareUrl = "http://app.example/share/#/moment?momentId=" + momentId;
        ShareDialog dialog = new ShareDialog();
        dialog.setOnShareClick(new ShareDialog.OnClick() {
            @Override
            public void onWechatShare() {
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
     * The launcher icon is loaded asynchronously, so the share is sent only once the bitmap is
     * ready and has been shrunk to a thumbnail. isShareFriend is true for the group option and
     * false for the chat option.
     */
    private void go2share(final String url, final boolean isShareFriend) {
        final String title = getString(R.string.moment_share_title);
        final String subTitle = momentDetailData.getDynamicContent();
        Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = ImageUtil.createBitmapThumbnail(resource, false);
                ShareUtil.share2WeChat(title, subTitle, url, bitmap, isShareFriend, api);
            }
        });
    }
    //初始化微博sdk,分享准备操作
    private void initWeiBo() {
        // The SDK must be installed before the WbShareHandler is created and registered, because
        // go2shareWeibo uses that handler.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }
    //跳转到分享界面(并且展示分享内容)
    private void go2shareWeibo(String actionUrl) {
        // Builds a text-only message whose text is the share title, three spaces and the link; the
        // same link is also set as actionUrl.
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = getString(R.string.moment_share_title) + "   " + actionUrl;
        textObject.title = getString(R.string.moment_share_title);
        textObject.actionUrl = actionUrl;
        message.textObject = textObject;
        shareHandler.shareMessage(message, false);
    }
    /**
     * Each of the three share callbacks shows a toast and writes a debug log entry.
     */
    @Override
    public void onWbShareSuccess() {
        showToast("微博分享成功");
        Log.d(TAG, "onWbShareSuccess: 微博分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showToast("微博分享取消");
        Log.d(TAG, "onWbShareSuccess: 微博分享取消");
    }

    @Override
    public void onWbShareFail() {
        showToast("微博分享失败");
        Log.d(TAG, "onWbShareSuccess: 微博分享失败");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_moment_detail;
    }

    /**
     * Turns the banner's path object into a string with String.valueOf and loads it with Glide;
     * each entry of imgUrlList is expected to be a URL string.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(String.valueOf(path)).into(imageView);
        }
    }
}
