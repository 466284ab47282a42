/*
 * Shows moment videos as a full-screen vertical pager with one page per video, plus follow, like,
 * collect, comment and share actions on each page. With open type 1 it loads one user's videos,
 * rotated so the chosen moment comes first. With any other open type it loads the single moment
 * and then appends random videos, fetching more whenever the last page becomes visible. Presenter
 * results go into mVideoList, which the adapter binds. Each bound page registers its player in the
 * adapter's map so the pager listener can play and release players by position. Action results
 * update the data item and, if that item's holder is bound, its views.
 */
package com.fenmetia.onlinept.ui.moment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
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
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.common.MenuBean;
import com.fenmetia.onlinept.model.bean.moment.MomentDetailData;
import com.fenmetia.onlinept.model.bean.moment.VideoData;
import com.fenmetia.onlinept.model.http.body.CollectBody;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.StarBody;
import com.fenmetia.onlinept.presenter.moment.MomentDetailPresenter;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.ImageUtil;
import com.fenmetia.onlinept.util.KeyboardStateObserver;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.video.MyVideoPlayer;
import com.fenmetia.onlinept.widget.ActionMenuPopWindow;
import com.fenmetia.onlinept.widget.ExpandableTextView.MyPagerLayoutManager;
import com.fenmetia.onlinept.widget.ShareDialog;
import com.fenmetia.onlinept.widget.VideoCommentSheetDialog;
import com.yc.pagerlib.recycler.OnPagerListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the view for MomentDetailPresenter and as the Weibo share callback. Data and action
 * callbacks from the presenter all go through mVideoList, indexed by adapter position.
 */
public class VideoPlayerActivity extends BaseActivity<MomentDetailPresenter> implements MomentDetailContract.View, WbShareCallback {

    private static final String TAG = "VideoPlayerActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Most code finds the current page by calling findFirstVisibleItemPosition on this manager;
     * setScrollEnabled locks paging while a caption is expanded.
     */
    private MyPagerLayoutManager viewPagerLayoutManager;
    private VideoAdapter adapter;
    private String momentId;
    private int openType;//打开方式，1-我的发布视频，9-达人训练视频
    /**
     * Shared by the activity and VideoAdapter. It only grows through addData, so a position keeps
     * pointing at the same video for the life of the activity.
     */
    private List<VideoData> mVideoList = new ArrayList<>();
    private String commentToUserId;
    private String userId;
    /**
     * The most recent comment sheet, replaced on each showBottomSheet call and read by
     * onMomentComment.
     */
    private VideoCommentSheetDialog dialog;
    private List<VideoData> subList1;
    private List<VideoData> subList2;
    /**
     * Created in regToWx and handed to ShareUtil.share2WeChat by go2share.
     */
    private IWXAPI api;
    /**
     * Set by the collect click handler just before the request and read back in collectSuccess;
     * starPosition is paired the same way with the star click and starSuccess.
     */
    private int collectPosition;
    private int starPosition;

    /**
     * Launch helper. initEventAndData reads the three extras back under the same keys.
     */
    public static void start(Context context, String momentId, int openType, String userId) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("intent_moment_id", momentId);
        intent.putExtra("intent_open_type", openType);
        intent.putExtra("intent_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected MomentDetailPresenter createPresenter() {
        return new MomentDetailPresenter();
    }

    @Override
    protected void initEventAndData() {

        // Full screen is turned on here and cleared again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        momentId = getIntent().getStringExtra("intent_moment_id");
        // A launch without this extra defaults to 9 and takes the single-moment path below. It
        // also turns on the fetch-more-at-the-end rule in onPageSelected.
        openType = getIntent().getIntExtra("intent_open_type", 9);
        userId = getIntent().getStringExtra("intent_user_id");

        // Both share SDKs are set up before any page exists, because go2share and go2shareWeibo
        // use api and shareHandler without null checks.
        regToWx();

        initWeiBo();

        // The adapter and layout manager must exist before either request below, because the
        // results reach adapter.addData.
        initRecyclerView();
        // Open type 1 loads the listed user's videos and onUserVideoList starts them at momentId.
        // Any other type loads one moment through updateUI, which then asks for random videos to
        // follow it.
        if (openType == 1) {
            mPresenter.getUserVideoList(userId);
        } else {
            mPresenter.getMomentDetailData(1, 3, momentId, "");
        }
    }

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initRecyclerView() {
        // Vertical paging: each item fills the screen and one swipe moves one page.
        viewPagerLayoutManager = new MyPagerLayoutManager(this, OrientationHelper.VERTICAL);
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        // Ties playback to paging: the selected page plays and a page that is left is released.
        viewPagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                // Starts the first page once the manager reports its first layout. The player
                // exists only if position 0 has already been bound.
                adapter.playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.d(TAG, "onPageRelease: position " + position + " isNext " + isNext);
                adapter.releaseVideo(position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.d(TAG, "onPageSelected: position " + position + " isBottom " + isBottom);
                Log.d(TAG, "onPageSelected: findFirstVisibleItemPosition " + viewPagerLayoutManager.findFirstVisibleItemPosition());
                // Plays the first visible position rather than the reported one, the same index
                // every callback uses to find the current page.
                adapter.playVideo(viewPagerLayoutManager.findFirstVisibleItemPosition());

                //滑到最后一条时继续请求随机训练视频
                if (openType == 9){
                    // Example: with 4 items, a first visible index of 3 equals getItemCount() - 1,
                    // so another random batch is requested and appended before the user swipes
                    // past the end.
                    int first = viewPagerLayoutManager.findFirstVisibleItemPosition();
                    if (first == adapter.getItemCount()-1){
                        mPresenter.getRandMomentVideo();
                    }
                }
            }
        });
        // Only logs. Recycled holders keep their videoMap entries.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                Log.d(TAG, "onViewRecycled: ");
            }
        });
    }

    @Override
    public void updateUI(MomentDetailData data) {
        VideoData videoData = new VideoData();
        videoData.setDynamicStateId(data.getDynamicStateId());
        if (data.getDynamicUrl().size() > 0)
            videoData.setDynamicStateUrl(data.getDynamicUrl().get(0));
        videoData.setUserId(data.getUserId());
        videoData.setDynamicStateContent(data.getDynamicContent());
        videoData.setLikeCount(data.getLikeNum());
        videoData.setCommentCount(data.getDynamicCommentBOList().getTotal());
        videoData.setIsCollect(data.isCollect() ? 1 : 0);
        videoData.setIsLike(data.isLike() ? 1 : 0);
        videoData.setRelation(data.getRelationshipType());

        // Author fields are copied over. The organization flag lands in userIsCoach, which
        // bindData uses to hide the gender icon.
        VideoData.DynamicUserInfoDTOBean user = new VideoData.DynamicUserInfoDTOBean();
        user.setUserName(data.getUserName());
        user.setUserAvarta(data.getUserAvarta());
        user.setUserSex(data.getUserSex());
        user.setUserRank(data.getUserRank());
        user.setUserIsCoach(data.getIsOrganization());
        videoData.setDynamicUserInfoDTO(user);

        List<VideoData> list = new ArrayList<>();
        list.add(videoData);
        adapter.addData(list);

        //额外请求随机训练视频
        mPresenter.getRandMomentVideo();
    }

    @Override
    public void collectSuccess() {
        // Collect and like callbacks act on the item that was tapped. The other success callbacks
        // act on the item that is first visible now.
        int position = collectPosition;
        mVideoList.get(position).setIsCollect(mVideoList.get(position).getIsCollect() == 1 ? 0 : 1);
        // findViewHolderForAdapterPosition returns null when that position has no bound holder,
        // and then only the data is updated.
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) holder.ivCollection.setSelected(mVideoList.get(position).getIsCollect() == 1);

    }

    @Override
    public void starSuccess() {
        // Toggles the flag and moves the count by one. For example, isLike 0 with 5 likes becomes
        // 1 with 6, and tapping again goes back to 0 with 5. The views change only if a holder is
        // bound at that position.
        int position = starPosition;
        VideoData videoData = mVideoList.get(position);
        if (videoData.getIsLike() == 1) {
            videoData.setIsLike(0);
            videoData.setLikeCount(videoData.getLikeCount() - 1);
        } else {
            videoData.setIsLike(1);
            videoData.setLikeCount(videoData.getLikeCount() + 1);
        }
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.ivStar.setSelected(mVideoList.get(position).getIsLike() == 1);
            holder.tvStar.setText("" + videoData.getLikeCount());
        }

    }

    @Override
    public void focusSuccess() {
        int position = viewPagerLayoutManager.findFirstVisibleItemPosition();
        VideoData videoData = mVideoList.get(position);
        // Flips the relation after a follow request: 1 and 3 become 2 (not followed), 2 becomes 1,
        // and 0 stays. This matches what focus() sent: 1 for relation 2, and 0 for relations 1 or
        // 3.
        if (videoData.getRelation() == 1) {
            videoData.setRelation(2);
        } else if (videoData.getRelation() == 2) {
            //关注
            videoData.setRelation(1);
        } else if (videoData.getRelation() == 3) {
            videoData.setRelation(2);
        }
        // setFocusView redraws the follow button and message icon from the new relation.
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        holder.setFocusView(videoData);

    }

    @Override
    public void commentSuccess() {
        // Reloads page 1 of the current page's comments so an open sheet shows the new comment.
        // Hiding the keyboard fires the observer's hide handler, which clears the input box.
        requestComment(1);
        hideKeyBoard();

        int position = viewPagerLayoutManager.findFirstVisibleItemPosition();
        VideoData videoData = mVideoList.get(position);
        Log.d(TAG, "commentSuccess: before " + videoData.getCommentCount());
        // The count is bumped locally, with no refetch, and shown on the visible page's holder.
        videoData.setCommentCount(videoData.getCommentCount() + 1);
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        holder.tvComment.setText("" + videoData.getCommentCount());
        Log.d(TAG, "commentSuccess: " + videoData.getDynamicStateContent());
        Log.d(TAG, "commentSuccess: after" + videoData.getCommentCount());
    }

    @Override
    public void deleteSuccess() {
        // Delete is only offered to the moment's owner from the page menu, and success closes the
        // whole pager.
        showToast(getString(R.string.delete_success));
        finish();
    }

    @Override
    public void onRandMomentVideo(List<VideoData> list) {
        // Appends the batch; addData rebinds every row.
        adapter.addData(list);
    }

    @Override
    public void onUserVideoList(List<VideoData> list) {
        // Finds the index of momentId so the list can be rotated to start there. With no match pos
        // stays 0 and the order is unchanged. If the id appears more than once, the last match
        // wins.
        int pos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getDynamicStateId(), momentId)) {
                pos = i;
            }
        }
        // subList2 runs from pos to the end. Adding subList1 through it places the earlier items
        // after the later ones. Example: 5 videos with the match at index 2 are added in the order
        // 2, 3, 4, 0, 1.
        subList1 = list.subList(0, pos);
        subList2 = list.subList(pos, list.size());
        subList2.addAll(subList1);
        adapter.addData(subList2);
    }

    @Override
    public void onMomentComment(MomentDetailData.DynamicCommentBOListBean data) {
        // Comment results that arrive with no sheet attached are dropped.
        if (dialog != null && dialog.isAdded()){
            dialog.updateUI(data);
        }

    }

    /**
     * Binds mVideoList into full-screen pages. It also keeps track of each page's player so the
     * pager listener can start and stop playback by position.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

        private static final String TAG = "VideoAdapter";

        /**
         * Maps an adapter position to the player of the holder last bound there. Entries are
         * overwritten on rebind and are never removed.
         */
        private HashMap<Integer, MyVideoPlayer> videoMap = new HashMap<>();

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_video_player, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final VideoViewHolder holder, final int position) {
            Log.d(TAG, "onBindViewHolder: " + position);
            Log.d(TAG, "onBindViewHolder: " + mVideoList.get(position).getDynamicStateUrl());
            holder.bindData(mVideoList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mVideoList == null ? 0 : mVideoList.size();
        }

        /**
         * Appends the items and notifies a full data change, so every bound holder runs bindData
         * again and registers its player once more.
         */
        public void addData(List<VideoData> list) {
            mVideoList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Looks up the player for the position; the loop only logs the map. If a player is found,
         * it starts 100 ms later, and only if it is not already playing. A position that has not
         * been bound yet does nothing.
         */
        public void playVideo(final int position) {
            Set<Integer> keySet = videoMap.keySet();
            for (Integer integer : keySet) {
                Log.e(TAG, "playVideo: " + videoMap.get(integer));
            }
            final MyVideoPlayer mVideoPlayer = videoMap.get(position);
            if (mVideoPlayer != null){
                mVideoPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: " + position);
                        Log.d(TAG, "playVideo: position " + position + " isInPlayingState " + (mVideoPlayer.isInPlayingState()));
                        if (!mVideoPlayer.isInPlayingState()) {
                            mVideoPlayer.startPlayLogic();
                            // Restarting on auto-completion loops the video until the page is
                            // released.
                            mVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onAutoComplete(String url, Object... objects) {
                                    super.onAutoComplete(url, objects);
                                    mVideoPlayer.startPlayLogic();
                                }
                            });
                        }
                    }
                }, 100);
            }
        }

        /**
         * Ends playback for a page that has been left by calling onCompletion. A position with no
         * registered player is skipped.
         */
        public void releaseVideo(int position) {
            MyVideoPlayer videoPlayer = videoMap.get(position);
            if (videoPlayer != null) {
                Log.d(TAG, "releaseVideo: ");
                videoPlayer.onCompletion();
            }
        }

        /**
         * Holds one page's views and the caption state used by switchOpenClose.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {

            public MyVideoPlayer mVideoPlayer;
            public RelativeLayout mask;
            public RelativeLayout view;
            public ImageView ivAvatar;
            public TextView tvName;
            public ImageView ivGender;
            public ImageView ivLevel;
            public TextView tvLocation;
            public LinearLayout llFocus;
            public ImageView ivFocus;
            public TextView tvFocus;
            public TextView tvContent;
            public TextView tvExpand;
            public ScrollView svContent;
            public ImageView ivMessage;
            public TextView tvComment;
            public LinearLayout llComment;
            public EditText etComment;
            public ImageView ivStar;
            public TextView tvStar;
            public LinearLayout llStar;
            public ImageView ivCollection;
            public LinearLayout llCollection;
            public TextView tvSend;

            /**
             * True while the caption is collapsed. It is flipped at the end of each
             * switchOpenClose call, so a bound page starts collapsed.
             */
            private boolean closed = true;
            /**
             * Caption layout height measured after the text is set. It serves as the collapsed end
             * of the height animation.
             */
            private int initialHeight;

            VideoViewHolder(View itemView) {
                super(itemView);

                mVideoPlayer = itemView.findViewById(R.id.video_player);
                mask = itemView.findViewById(R.id.rl_mask);
                view = itemView.findViewById(R.id.video_view);
                ivAvatar = itemView.findViewById(R.id.iv_avatar);
                tvName = itemView.findViewById(R.id.tv_name);
                ivGender = itemView.findViewById(R.id.iv_gender);
                ivLevel = itemView.findViewById(R.id.iv_level);
                tvLocation = itemView.findViewById(R.id.tv_location);
                llFocus = itemView.findViewById(R.id.ll_focus);
                ivFocus = itemView.findViewById(R.id.iv_focus);
                tvFocus = itemView.findViewById(R.id.tv_focus);
                tvContent = itemView.findViewById(R.id.tv_content);
                tvExpand = itemView.findViewById(R.id.tv_expand);
                svContent = itemView.findViewById(R.id.sv_content);
                ivMessage = itemView.findViewById(R.id.iv_message);
                tvComment = itemView.findViewById(R.id.tv_comment);
                llComment = itemView.findViewById(R.id.ll_comment);
                etComment = itemView.findViewById(R.id.et_comment);
                ivStar = itemView.findViewById(R.id.iv_star);
                tvStar = itemView.findViewById(R.id.tv_star);
                llStar = itemView.findViewById(R.id.ll_star);
                ivCollection = itemView.findViewById(R.id.iv_collection);
                llCollection = itemView.findViewById(R.id.ll_collection);
                llFocus = itemView.findViewById(R.id.ll_focus);
                tvSend = itemView.findViewById(R.id.tv_send);
            }

            /**
             * Fills one page from its video. Every call sets all the listeners again, so a
             * recycled holder acts on the video it now shows rather than the one before.
             */
            void bindData(final VideoData video, final int position) {
                final VideoData.DynamicUserInfoDTOBean user = video.getDynamicUserInfoDTO();

                // Loads the URL into this page's player, then files the player under this position
                // so playVideo and releaseVideo can reach it.
                mVideoPlayer.setUp(video.getDynamicStateUrl(), true, "");
                videoMap.put(position, mVideoPlayer);
                //返回按钮关闭页面
                mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Resetting the menu makes the next menu tap build one for this video, with a
                // delete entry only when the viewer owns it.
                popWindow = null;
                mVideoPlayer.getIvMenu().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMenuPopwindow(video);
                    }
                });
                initContent(video);
                if (!TextUtils.isEmpty(user.getUserAvarta())) {
                    Glide.with(mActivity).load(user.getUserAvarta()).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
                }
                tvName.setText(user.getUserName());
                // The gender icon is selected when sex is 1. The rank icon shows only when a rank
                // string is present.
                ivGender.setSelected(user.getUserSex() == 1);
                ivGender.setVisibility(user.getUserIsCoach() == 1 ? View.GONE: View.VISIBLE);//是否是机构  0-否  1-是
                ivLevel.setVisibility(TextUtils.isEmpty(user.getUserRank()) ? View.GONE : View.VISIBLE);
                setFocusView(video);

                ivMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens a RongIM private chat with the poster, using the poster's name as
                        // the title.
                        RongIM.getInstance().startPrivateChat(mActivity, video.getUserId(), user.getUserName());
                    }
                });

                ivStar.setSelected(video.getIsLike() == 1);
                ivCollection.setSelected(video.getIsCollect() == 1);
                tvStar.setText("" + video.getLikeCount());
                tvComment.setText("" + video.getCommentCount());

                // Any touch on the page hides the keyboard. Returning false leaves the touch to
                // the usual handlers.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        hideKeyBoard();
                        return false;
                    }
                });

                ivAvatar.setOnClickListener(v -> {
                    HomePageActivity.start(mActivity, video.getUserId());
                });

                llComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBottomSheet(video.getDynamicStateId());

                    }
                });

                // throttleFirst keeps the first tap in each one-second window and drops the rest,
                // and the filter ignores taps while there is no presenter. The request asks for
                // the opposite of the current flag; collectSuccess flips the flag once the server
                // agrees.
                RxView.clicks(llCollection)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .filter(click -> mPresenter != null)
                        .as(bindAutoDispose())
                        .subscribe(click -> {
                            collectPosition = getAdapterPosition();
                            mPresenter.collect(new CollectBody(video.getDynamicStateId(), video.getIsCollect() == 1 ? 0 : 1));
                        });

                // Same pattern for likes: the tapped position is saved for starSuccess, and the
                // request sends the inverse of isLike.
                RxView.clicks(llStar)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .filter(click -> mPresenter != null)
                        .as(bindAutoDispose())
                        .subscribe(click -> {
                            starPosition = getAdapterPosition();
                            mPresenter.star(new StarBody(video.getDynamicStateId(), video.getIsLike() == 1 ? 0 : 1));
                        });
                // focus() picks follow or unfollow from the current relation; focusSuccess then
                // updates the first visible item.
                RxView.clicks(llFocus).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .filter(click -> mPresenter != null)
                        .as(bindAutoDispose())
                        .subscribe(click -> {
                            focus(video);
                        });

                // Throttled like the other buttons; send() checks the input and chooses the reply
                // target.
                RxView.clicks(tvSend).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .filter(click -> mPresenter != null)
                        .as(bindAutoDispose())
                        .subscribe(click -> {
                            send();
                        });

                // The observer is per activity, so each bind replaces its listener. The listener
                // acts on the holder of the page that is visible when the keyboard changes.
                KeyboardStateObserver.getKeyboardStateObserver(mActivity).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        VideoViewHolder h = (VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(viewPagerLayoutManager.findFirstVisibleItemPosition());
                        if (h == null) return;
                        h.tvSend.setVisibility(View.VISIBLE);
                        h.llCollection.setVisibility(View.GONE);
                        h.llStar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        VideoViewHolder h = (VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(viewPagerLayoutManager.findFirstVisibleItemPosition());
                        if (h == null) return;
                        h.tvSend.setVisibility(View.GONE);
                        h.llCollection.setVisibility(View.VISIBLE);
                        h.llStar.setVisibility(View.VISIBLE);
                        h.etComment.setHint(getString(R.string.say_something));
                        h.etComment.setText("");

                    }
                });

            }

            /**
             * Sets the caption, then after layout decides whether an expand toggle is needed. Taps
             * on the caption or the toggle both switch the state.
             */
            private void initContent(final VideoData video) {
                tvContent.setText(video.getDynamicStateContent());
                tvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs in a posted Runnable so the TextView has a Layout to measure. An
                        // empty caption hides the toggle and makes the caption unclickable.
                        initialHeight = tvContent.getLayout().getHeight();
                        if (tvContent.getLayout().getLineCount() == 0) {
                            tvExpand.setVisibility(View.GONE);
                            tvContent.setClickable(false);
                            return;
                        }
                        // A nonzero ellipsis count on the last shown line means the text was cut,
                        // so the expand toggle appears. Otherwise the whole caption fits and
                        // tapping does nothing.
                        int count = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
                        if (count > 0) {
                            tvExpand.setText("展开");
                            tvExpand.setVisibility(View.VISIBLE);

                        } else {
                            tvExpand.setVisibility(View.GONE);
                            tvContent.setClickable(false);
                        }
                    }
                });
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchOpenClose();
                    }
                });
                tvExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchOpenClose();
                    }
                });
            }

            /**
             * Toggles the caption. The svContent height animates over 300 ms between initialHeight
             * and 200 dp while the mask fades between transparent and translucent black.
             */
            private void switchOpenClose() {
                final int startHeight;
                final int endHeight;
                if (closed) {
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    startHeight = initialHeight;
                    endHeight = DisplayUtil.dp2px(mActivity, 200);
                    colorAnimator(Color.parseColor("#00000000"), Color.parseColor("#A0000000"), mask);
                    // While expanded, the mask takes every touch and collapses the caption on
                    // ACTION_UP, so tapping outside closes it instead of reaching the player. Once
                    // collapsed, the listener returns false and touches pass through.
                    mask.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (view.getId() != tvContent.getId() && !closed) {
                                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                    switchOpenClose();
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
                    mask.setEnabled(true);
                    // Paging is locked while the caption is open and unlocked in the collapse
                    // branch, so the page cannot change under an expanded caption.
                    viewPagerLayoutManager.setScrollEnabled(false);
                    tvExpand.setText("收起");
                } else {
                    // The two-line limit comes back only after 300 ms, the animation's length, so
                    // the full text stays visible while the box shrinks.
                    tvContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvContent.setMaxLines(2);
                        }
                    }, 300);
                    startHeight = DisplayUtil.dp2px(mActivity, 200);
                    endHeight = initialHeight;
                    colorAnimator(Color.parseColor("#A0000000"), Color.parseColor("#00000000"), mask);
                    mask.setEnabled(false);
                    viewPagerLayoutManager.setScrollEnabled(true);
                    tvExpand.setText("展开");
                }
                final ViewGroup.LayoutParams layoutParams = svContent.getLayoutParams();
                // Animates the scroll box's layout height from startHeight to endHeight, writing
                // each frame's value back into its layout params.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
                valueAnimator.setDuration(300);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        layoutParams.height = (int) valueAnimator.getAnimatedValue();
                        svContent.setLayoutParams(layoutParams);
                    }
                });
                valueAnimator.start();
                closed = !closed;
            }

            /**
             * Animates a view's background color. ArgbEvaluator interpolates each ARGB channel
             * separately; without it, the packed ints would be interpolated as plain numbers and
             * pass through unrelated colors.
             */
            private void colorAnimator(int start, int end, final View view) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int color = (int) valueAnimator.getAnimatedValue();
                        view.setBackgroundColor(color);
                    }
                });
                valueAnimator.setDuration(300);
                valueAnimator.setEvaluator(new ArgbEvaluator());
                valueAnimator.start();

            }

            /**
             * Relation 0 hides both the follow button and the message icon. Relations 1 to 3 show
             * them with their own icon, text and background, and any other value leaves the views
             * as they were.
             */
            private void setFocusView(VideoData video) {
                if (video.getRelation() == 0) {
                    //隐藏
                    llFocus.setVisibility(View.GONE);
                    ivMessage.setVisibility(View.GONE);
                } else if (video.getRelation() == 1) {
                    //已关注
                    llFocus.setVisibility(View.VISIBLE);
                    ivMessage.setVisibility(View.VISIBLE);
                    ivFocus.setImageResource(R.drawable.ic_focused);
                    tvFocus.setText(R.string.focused);
                    llFocus.setBackgroundResource(R.drawable.shape_grey_big_corner);
                } else if (video.getRelation() == 2) {
                    //关注
                    llFocus.setVisibility(View.VISIBLE);
                    ivMessage.setVisibility(View.VISIBLE);
                    ivFocus.setImageResource(R.drawable.ic_add_white);
                    tvFocus.setText(R.string.add_focus);
                    llFocus.setBackgroundResource(R.drawable.shape_red_big_corner);
                } else if (video.getRelation() == 3) {
                    // 互相关注
                    llFocus.setVisibility(View.VISIBLE);
                    ivMessage.setVisibility(View.VISIBLE);
                    ivFocus.setImageResource(R.drawable.ic_mutual);
                    tvFocus.setText(R.string.focus_each_other);
                    llFocus.setBackgroundResource(R.drawable.shape_red_big_corner);
                }
            }

            /**
             * Empty input shows a toast and sends nothing.
             */
            private void send() {
                String content = etComment.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("empty");
                    return;
                }
                Log.d(TAG, "send: getHint = " + etComment.getHint());
                // The hint decides the reply target. The default hint means a comment on the
                // moment itself, and any other hint means a reply to commentToUserId. The comment
                // goes to this page's video, which is the visible one.
                String dynamicStateId = mVideoList.get(getAdapterPosition()).getDynamicStateId();
                if (etComment.getHint().equals(getString(R.string.say_something))) {
                    mPresenter.comment(new ReplyCommentBody(dynamicStateId, dynamicStateId, content));
                } else {
                    mPresenter.comment(new ReplyCommentBody(commentToUserId, dynamicStateId, content));
                }
            }

            /**
             * Relation 2 sends a follow (1), and relations 1 or 3 send an unfollow (0). Relation 0
             * sends nothing, which matches its hidden button.
             */
            private void focus(VideoData video) {
                if (video.getRelation() == 2) {
                    mPresenter.focus(new FocusBody(video.getUserId(), 1));
                } else if (video.getRelation() == 1 || video.getRelation() == 3) {
                    mPresenter.focus(new FocusBody(video.getUserId(), 0));
                }
            }

            private ActionMenuPopWindow popWindow;

            /**
             * Toggles the menu: a tap while it is open dismisses it, and otherwise it drops down
             * under the menu icon, shifted 10 dp left.
             */
            private void showMenuPopwindow(final VideoData video) {
                // The menu is built once per bind and keeps the video the holder is bound to.
                if (popWindow == null) {
                    initMenuPopWindow(video);
                }
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                } else {
                    popWindow.showAsDropDown(mVideoPlayer.getIvMenu(), DisplayUtil.dp2px(mActivity, -10),
                            DisplayUtil.dp2px(mActivity, 0));
                }
            }

            /**
             * Share always appears. Delete appears only when the poster's id equals the stored
             * user's id. The menu ids 1 and 2 choose the action in the click listener.
             */
            private void initMenuPopWindow(final VideoData video) {
                List<MenuBean> menuData = new ArrayList<>();
                menuData.add(new MenuBean(getString(R.string.share), R.drawable.ic_share, 1));
                if (TextUtils.equals(video.getUserId(), SpManager.getInstance().getUserInfo().getUserId())) {
                    menuData.add(new MenuBean(getString(R.string.delete), R.drawable.ic_delete, 2));
                }
                popWindow = new ActionMenuPopWindow(mActivity, menuData, true);
                popWindow.setOnItemClickListener(new ActionMenuPopWindow.OnItemClickListener() {
                    @Override
                    public void onClick(MenuBean menuBean) {
                        Log.d(TAG, "onClick: " + menuBean.getName());
                        if (menuBean.getId() == 1) {
                            shareMenu(video);
                        } else if (menuBean.getId() == 2) {
                            mPresenter.deleteMoment(video.getDynamicStateId());
                        }
                    }
                });
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Puts the window alpha back to 1 when the menu closes.
                        DisplayUtil.setBackgroundAlpha(mActivity, 1);
                    }
                });
            }

        }

    }

    /**
     * Opens a new comment sheet each time and stores it in dialog, so onMomentComment updates the
     * latest one. Page 1 is requested right away, and later pages when the sheet asks for them;
     * the sheet's own sends go to the same presenter call as the page's box.
     */
    private void showBottomSheet(String dynamicStateId) {
        dialog = new VideoCommentSheetDialog(dynamicStateId);
        dialog.show(getSupportFragmentManager(),"BottomSheetDialog");
        dialog.setOnItemClickListener(new VideoCommentSheetDialog.OnItemClickListener() {
            @Override
            public void onLoadMore(int page) {
                requestComment(page);
            }

            @Override
            public void onSend(ReplyCommentBody body) {
                mPresenter.comment(body);
            }
        });
        requestComment(1);
    }

    /**
     * Requests one page of 10 comments for the first visible item, which is the page whose sheet
     * is open.
     */
    private void requestComment(int page) {
        int position = viewPagerLayoutManager.findFirstVisibleItemPosition();
        mPresenter.getMomentComment(mVideoList.get(position).getDynamicStateId(), page, 10);
    }

    /**
     * Builds the share link from the moment id. Each of the three options hands it to a share
     * routine and then dismisses the dialog.
     */
    private void shareMenu(final VideoData videoData) {
        String shareUrl = "http://app.share-host.example/app/#/moment?momentId=" + videoData.getDynamicStateId();
        ShareDialog dialog = new ShareDialog();
        dialog.setOnShareClick(new ShareDialog.OnClick() {
            @Override
            public void onWechatShare() {
                go2share(shareUrl, false, videoData);
                dialog.dismiss();
            }

            @Override
            public void onGroupShare() {
                go2share(shareUrl, true, videoData);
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
     * Loads the launcher icon as a bitmap and shrinks it into a thumbnail. The WeChat share starts
     * only once Glide delivers it. onGroupShare passes true as the flag and onWechatShare passes
     * false.
     */
    private void go2share(String url, final boolean isShareFriend, final VideoData videoData) {
        final String title = getString(R.string.moment_share_title);
        final String subTitle = videoData.getDynamicStateContent();

        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = ImageUtil.createBitmapThumbnail(resource, false);
                        if (isShareFriend)
                            ShareUtil.share2WeChat(title, subTitle, url, bitmap, true, api);
                        else
                            ShareUtil.share2WeChat(title, subTitle, url, bitmap, false, api);
                    }
                });
    }

    WbShareHandler shareHandler;

    /**
     * Installs the Weibo SDK with this app's auth info and registers the handler that
     * go2shareWeibo shares through; results come back to the three onWbShare callbacks.
     */
    private void initWeiBo() {
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    /**
     * Sends a text-only message: the share title, three spaces, then the link, which is also set
     * as the action URL.
     */
    private void go2shareWeibo(String actionUrl) {
        WeiboMultiMessage message = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = getString(R.string.moment_share_title) + "   " + actionUrl;
        textObject.title = getString(R.string.moment_share_title);
        textObject.actionUrl = actionUrl;
        message.textObject = textObject;

        shareHandler.shareMessage(message, false);
    }

    /**
     * Each share result shows a toast and writes a log line.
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
    public void onBackPressed() {
        // backFromWindowFull returns true when it closed a full-screen player, which uses up the
        // back press. Otherwise the activity closes as usual.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity through the shared GSYVideoManager.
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
        // Releases every player and restores the normal window on the way out.
        GSYVideoManager.releaseAllVideos();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 此软键盘是否显示
     *
     * @return true，软键盘已显示，false，软键盘未显示
     */
    public boolean isSoftShowing() {
        //获取当前屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Decor height minus the visible frame's bottom. For example, 2000 minus 1300 gives 700,
        // which is nonzero, so the result is true. Any area covering the window's bottom counts.
        return screenHeight - rect.bottom != 0;
    }

    /**
     * Public entry point to the base class's hideKeyBoard.
     */
    public void hideSoftKeyBoard() {
        hideKeyBoard();
    }

}
