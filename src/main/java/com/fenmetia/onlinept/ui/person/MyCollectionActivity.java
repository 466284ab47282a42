/*
 * Shows the user's collected items in one RecyclerView that switches between a single-column video
 * list and a two-column staggered grid of moments, chosen through a two-tab indicator. The status
 * field is the shared switch: choose() sets it, clears both lists, resets pageNum to 1 and
 * rebuilds the RecyclerView for that mode, and request() reads status to pick the presenter call.
 * The presenter replies through getVideoListSuccess or getSuccess, which append a page and decide
 * whether load-more stays on. A DeleteMomentEvent, delivered on the main thread, rebuilds the
 * moment grid from page one.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.MyCollectionContract;
import com.fenmetia.onlinept.event.DeleteMomentEvent;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.bean.moment.CollectData;
import com.fenmetia.onlinept.model.bean.moment.MomentData;
import com.fenmetia.onlinept.presenter.person.MyCollectionPresenter;
import com.fenmetia.onlinept.ui.league.video.LeagueVideoDetailActivity;
import com.fenmetia.onlinept.ui.moment.adapter.MomentAdapter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件名: MyCollectionActivity
 * 描述: 我的收藏
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionContract.View {

    /**
     * These fields are filled by MyCollectionActivity_ViewBinding from the window's decor view, so
     * they are null until binding has run.
     */
    @BindView(R.id.rv_collection)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    private MomentAdapter momentAdapter;
    /**
     * dataList is handed to VideoListAdapter's constructor, so clearing it also empties what the
     * video adapter shows.
     */
    private List<MomentData> momentDataList = new ArrayList<>();
    private VideoListAdapter videoAdapter;
    private List<LeagueVideoListData.VideoData> dataList = new ArrayList<>();
    /**
     * One page counter serves both lists; choose() and the delete event reset it to 1, and each
     * request asks for 20 items.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * Holds the last video page response; the video load-more listener reads its hasNextPage flag,
     * so a response must arrive before load-more fires.
     */
    private LeagueVideoListData videoListData;
    // status = 1 为收藏动态  否则为收藏视频
    private int status;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCollectionActivity.class));
    }

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.my_collection);
        // Back clicks are throttled to the first one per 1000 ms, so a double tap finishes only
        // once, and the subscription follows the activity lifecycle through bindAutoDispose.
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        // The tabs are set up before the first list, and initVideoRecyclerView() also sends the
        // first page request for status 0.
        initDate();
        initVideoRecyclerView();
    }
    private void initDate() {

        // The order here fixes the status values: index 0 is collected videos, index 1 is
        // collected moments.
        final List<String> titles = new ArrayList<String>() {{
            add(MyCollectionActivity.this.getString(R.string.collect_video));
            add(MyCollectionActivity.this.getString(R.string.collect_moment));
        }};

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setNormalColor(ContextCompat.getColor(context,R.color.group_list_n));
                view.setSelectedColor(ContextCompat.getColor(context, R.color.group_list));
                view.setText(titles.get(i));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                // The tapped title's index goes to choose(), which is the only place status
                // changes.
                view.setOnClickListener(v -> choose(i));
                return view;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DisplayUtil.dp2px(mActivity, 26));
                indicator.setRoundRadius(DisplayUtil.dp2px(mActivity, 2));
                indicator.setLineHeight(DisplayUtil.dp2px(mActivity, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.group_list));
                // MODE_EXACTLY keeps the underline at the fixed 26dp width whatever the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    private void choose(int status) {
        //当前已经是status= 标签 不做处理
        if (status == this.status) return;
        // The selection and a zero scroll offset are passed to the indicator by hand so the
        // underline moves to the tapped title.
        indicator.onPageSelected(status);
        indicator.onPageScrolled(status, 0f, 0);
        this.status = status;
        // Example: on the moment tab at page 3, tapping the video tab empties the moment grid,
        // sets pageNum to 1 and requests video page 1 with a fresh adapter.
        if (status == 0) {
            dataList.clear();
            //清空动态列表
            momentDataList.clear();
            momentAdapter.replaceData(momentDataList);
            pageNum = 1;
            initVideoRecyclerView();
        } else {
            dataList.clear();
            momentDataList.clear();
            // The video adapter still exists from startup, so it is emptied here before the
            // RecyclerView is handed a new moment adapter.
            videoAdapter.replaceData(dataList);
            pageNum = 1;
            initMomentRecyclerView();
        }
    }

    /**
     * Inner class sharing the activity's dataList; binds each collected video to item_video_list.
     */
    class VideoListAdapter extends BaseQuickAdapter<LeagueVideoListData.VideoData,BaseViewHolder>{

        public VideoListAdapter() {
            super(R.layout.item_video_list, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueVideoListData.VideoData item) {
            // Counts become text by string concatenation, the duration is formatted by
            // DateUtil.getStandardTime, and isLike 0 shows ic_video_like while any other value
            // shows ic_video_unlike.
            helper.setText(R.id.tv_type, item.getVideoLabel())
                    .setText(R.id.tv_play_times, "" + item.getPageView())
                    .setText(R.id.tv_like_num, item.getVideoLike() + "")
                    .setText(R.id.tv_title, item.getVideoTitle())
                    .setText(R.id.tv_video_duration, DateUtil.getStandardTime(item.getVideoDuration()))
                    .setImageResource(R.id.iv_like, item.getIsLike() == 0 ? R.drawable.ic_video_like : R.drawable.ic_video_unlike);
            // Glide loads the cover asynchronously into iv_cover.
            Glide.with(mContext).load(item.getVideoCoverUrl()).into((ImageView) helper.getView(R.id.iv_cover));

        }
    }
    /**
     * Builds a new adapter on each call, uses a vertical linear layout with 16dp side margins and
     * a rounded white background that initMomentRecyclerView later undoes, then requests the
     * current page.
     */
    private void initVideoRecyclerView() {
        videoAdapter = new VideoListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast requires the RecyclerView's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtil.dp2px(mActivity, 16);
        layoutParams.rightMargin = DisplayUtil.dp2px(mActivity, 16);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setBackgroundResource(R.drawable.shape_white_small_corner);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view,null));
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum advances only when the last response reported another page.
                if (videoListData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }

        }, recyclerView);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList, the same list the adapter displays.
                LeagueVideoDetailActivity.start(mActivity, dataList.get(position).getVideoId());
            }
        });
        // status is 0 whenever this runs from initEventAndData or choose(), so this fetches
        // videos.
        request();
    }

    private CollectData collectData;

    /**
     * Handles a moment page: stores it for the moment load-more listener, appends its items, then
     * either keeps load-more on and ends the current load or turns it off for the last page.
     */
    @Override
    public void getSuccess(CollectData collectData) {
        this.collectData = collectData;
        momentDataList = collectData.getList();
        momentAdapter.addData(collectData.getList());
        if (collectData.isHasNextPage()) {
            momentAdapter.setEnableLoadMore(true);
            momentAdapter.loadMoreComplete();
        } else momentAdapter.setEnableLoadMore(false);

    }

    @Override
    public void getVideoListSuccess(LeagueVideoListData data) {
        videoListData = data;
        if (videoListData.isFirstPage()) {
            videoAdapter.setEnableLoadMore(true);
            dataList.clear();
        }
        videoAdapter.addData(videoListData.getList());
        if (videoListData.isHasNextPage()) videoAdapter.loadMoreComplete();
        else videoAdapter.setEnableLoadMore(false);
    }


    private static final String TAG = "MyCollectionActivity";

    /**
     * 动态
     */
    private void initMomentRecyclerView() {
        // Margins go to 0 and the background to transparent to undo the video list's styling on
        // the shared RecyclerView.
        momentAdapter = new MomentAdapter(this, momentDataList);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams1.rightMargin = 0;
        layoutParams1.leftMargin = 0;
        recyclerView.setLayoutParams(layoutParams1);
        recyclerView.setBackgroundResource(R.color.transparent);
        // Two vertical columns; with GAP_HANDLING_NONE, span assignments are recomputed whenever
        // the scroll state changes.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(momentAdapter);
        recyclerView.setHasFixedSize(true);
        // Removing the item animator makes inserts and changes show without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        momentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads collectData, set by the last getSuccess call.
                if (collectData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }

        }, recyclerView);
        momentAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view,null));
        request();
    }

    private void request() {
        // status 1 asks for collected moments; any other value asks for collected videos.
        if (status == 1) {
            mPresenter.getMyCollection(pageNum, pageSize);
        }else {
            mPresenter.getMyCollectionVideo(pageNum, pageSize);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteMomentEvent deleteMomentEvent) {
        // Rebuilds the moment grid and sends a request for page 1, then empties the list and the
        // new adapter.
        pageNum = 1;
        initMomentRecyclerView();
        //清空动态列表
        momentDataList.clear();
        momentAdapter.replaceData(momentDataList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so events reach the activity
        // for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }
}
