/*
 * Drives the league home screen: a collapsing app bar with pull-to-refresh, an image banner, a
 * pager of salons and a list of nearby videos. initEventAndData requests salons and banners. The
 * video list is requested only on refresh when the app already has a location, or when a
 * LocationEvent arrives on the EventBus while the list is still empty. Each presenter callback
 * stores its data in a field and rebuilds the matching adapter; taps on banners, pages, rows and
 * shortcut links open other screens.
 */
package com.fenmetia.onlinept.ui.league;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.league.NewLeagueContract;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.bean.league.SalonData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.bean.train.TrainingHomeListData;
import com.fenmetia.onlinept.presenter.league.NewLeaguePresenter;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.league.video.LeagueVideoActivity;
import com.fenmetia.onlinept.ui.league.video.LeagueVideoDetailActivity;
import com.fenmetia.onlinept.ui.live.LiveEndActivity;
import com.fenmetia.onlinept.ui.live.PullLiveActivity;
import com.fenmetia.onlinept.ui.live.WaitingLiveActivity;
import com.fenmetia.onlinept.ui.train.TrainingActivity;
import com.fenmetia.onlinept.ui.web.WebActivity;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.widget.MySwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLeagueFragment extends BaseFragment<NewLeaguePresenter> implements NewLeagueContract.View {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.refresh)
    MySwipeRefreshLayout refresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.fl_training)
    FrameLayout flTraining;
    @BindView(R.id.ll_training)
    LinearLayout llTraining;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_combo)
    LinearLayout llCombo;

    /**
     * Set from onGetTraining, where it is read only to decide whether flTraining is hidden.
     */
    private List<TrainingHomeListData.TrainHomeListBean> list = new ArrayList<>();
    /**
     * Captured first in initEventAndData; the click handlers and image loads use it afterwards.
     */
    private Context mContext;
    /**
     * The pager reads this by position, so it must stay the same list that initViewPager inflated
     * its pages from.
     */
    private List<SalonData> salonList = new ArrayList<>();
    /**
     * Backing list handed to the adapter and indexed by the row click handler. onLocationEvent
     * also treats a non-empty list as "already loaded".
     */
    private List<LeagueVideoListData.VideoData> dataList = new ArrayList<>();

    @Override
    protected NewLeaguePresenter createPresenter() {
        return new NewLeaguePresenter();
    }

    @Override
    protected void initEventAndData() {
        mContext = getContext();
        initRefresh();
        initAppBarLayout();
        // The video list is not requested here; it waits for a location event or a
        // pull-to-refresh.
        mPresenter.getSalon();
        mPresenter.getBannerList();
    }

    private void initAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and negative once it collapses,
                // so pull-to-refresh works only at the top and a downward swipe in collapsed
                // content scrolls instead of refreshing.
                if (i >= 0) {
                    refresh.setEnabled(true);
                } else {
                    refresh.setEnabled(false);
                }
            }
        });
    }

    private void initRefresh() {
        refresh.setColorSchemeResources(R.color.colorPrimary);
        // Every callback clears the spinner, so it stops at the first response: if banners arrive
        // before salons, it hides while salons are still loading. Without a known city, only
        // salons and banners are reloaded.
        refresh.setOnRefreshListener(() -> {
            mPresenter.getSalon();
            mPresenter.getBannerList();
            AMapLocation location = App.getInstance().getUserLocation();
            if (location != null && location.getCity() != null) {
                mPresenter.getHomeVideoList(
                        location.getCity(),
                        "" + location.getLatitude(),
                        "" + location.getLongitude());
            }
        });
    }

    /**
     * Runs on every video response and installs a fresh layout manager and adapter, each bound to
     * the dataList present at that moment.
     */
    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        VideoListAdapter adapter = new VideoListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LeagueVideoDetailActivity.start(mContext, dataList.get(position).getVideoId());
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Inflates one page per salon up front and keeps them by position. The pager adapter is
     * rebuilt on every salon response.
     */
    private void initViewPager() {
        List<View> pageList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < salonList.size(); i++) {
            View view = inflater.inflate(R.layout.item_vp_league, null);
            pageList.add(view);
        }
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is also its own key object, which is what instantiateItem
                // returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same pre-inflated view comes back whenever a position is shown again, which
                // works only because destroyItem detached it from the container first.
                View view = pageList.get(position);
                SalonData bean = salonList.get(position);
                container.addView(view);
                ImageView ivCover = view.findViewById(R.id.iv);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvDaysLeft = view.findViewById(R.id.tv_days_left);
                // The cover path is appended to a fixed host prefix, then center-cropped with 5dp
                // rounded corners.
                Glide.with(getActivity())
                        .load("https://oss.example/prod/" + bean.getCover())
                        .transform(new CenterCrop(), new RoundedCornersTransformation(AutoSizeUtils.dp2px(mContext, 5), 0))
                        .into(ivCover);
                tvName.setText(bean.getSalonName());
                // salonDate is divided by 1000 before formatting, for example 5000 becomes 5, and
                // the text reads "<date> | <start>-<end>".
                tvDaysLeft.setText(DateUtil.getTimeString(
                        bean.getSalonDate() / 1000L, "yyyy-MM-dd")
                        + " | "
                        + bean.getStartTime()
                        + "-"
                        + bean.getEndTime());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens a web page carrying the salon's id as a query parameter, titled
                        // with the salon name.
                        String url = "http://app.example/web/#/salon?salonId=" + bean.getSalonId();
                        WebActivity.start(mContext, bean.getSalonName(), url);
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(pageList.get(position));
            }
        };
        vp.setAdapter(adapter);
    }

    @Override
    public void onGetTraining(TrainingHomeListData s) {
        refresh.setRefreshing(false);
        list = s.getList();
        // Nothing in this class sets flTraining visible again, so once either this or onGetSalon
        // hides it, it stays hidden.
        if (list == null || list.size() == 0) {
            flTraining.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerList(List<BannerData> s) {
        refresh.setRefreshing(false);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Items are the strings passed to setImages; an empty or null URL shows a
                // placeholder drawable instead of a cover.
                String url = (String) o;
                if (TextUtils.isEmpty(url)) {
                    Glide.with(mContext)
                            .load(R.drawable.shape_league_dark_default)
                            .into(imageView);
                } else {
                    Glide.with(mContext)
                            .load(url)
                            .transform(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dp2px(mContext, 5), 0))
                            .into(imageView);
                }
            }
        });
        List<String> urlList = new ArrayList<>();
        for (BannerData data :
                s) {
            urlList.add(data.getBannerUrl());
        }
        banner.setImages(urlList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // The URL list was built from s in order, so a banner position indexes s directly. Type 1
        // opens its web URL, and type 2 dispatches on productType; other values do nothing.
        banner.setOnBannerListener(position -> {
            BannerData bannerData = s.get(position);
            if (bannerData.getBannerType() == 1) {
                WebActivity.start(mContext, "详情", bannerData.getUrl());
            } else {
                if (bannerData.getBannerType() == 2) {
                    switch (bannerData.getProductType()) {
                        case 1:
                            LeagueVideoDetailActivity.start(mContext, bannerData.getBusinessId());
                            break;
                        case 2:
                            LeagueDetailActivity.start(mContext, bannerData.getBusinessId());
                            break;
                        case 3:
                            // Live banners open only after the detail request answers in
                            // onLiveDetail.
                            mPresenter.fetchLiveDetail(bannerData.getBusinessId());
                            break;
                    }
                }
            }
        });
        banner.start();
    }

    @Override
    public void onHomeVideoList(List<LeagueVideoListData.VideoData> s) {
        refresh.setRefreshing(false);
        dataList = s;
        initRecyclerView();
    }

    @Override
    public void onLiveDetail(LiveDetailData s) {
        // Status 3 is handled the same as ended, and statuses not listed do nothing.
        switch (s.getLiveStatus()) {
            case 0:  //未开始
                WaitingLiveActivity.start(mContext, s);//跳到等待开播页面
                break;
            case 2://结束
                LiveEndActivity.start(mContext);
                break;
            case 3:
                LiveEndActivity.start(mContext);
                break;
            case 1://直播
                // getLiveUrl must be non-null here, because split is called on it.
                String[] split = s.getLiveUrl().split(",");
                if (split.length > 0) {
                    PullLiveActivity.start(getActivity(), s);
                }
                break;
        }
    }

    @Override
    public void onGetSalon(List<SalonData> datas) {
        refresh.setRefreshing(false);
        salonList = datas;
        // A null or empty list hides the section. A single salon drops the pager padding so that
        // its one page spans the full pager width.
        if (salonList == null || salonList.size() == 0) {
            flTraining.setVisibility(View.GONE);
        } else {
            if (salonList.size() == 1) {
                vp.setPadding(0, 0, 0, 0);
            }
            initViewPager();
        }
    }

    @OnClick(R.id.ll_training)
    public void onTrainingClicked() {
        TrainingActivity.start(getActivity());
    }

    @OnClick(R.id.ll_offline)
    public void onOfflineClicked() {
        LeagueOfflineActivity.start(getActivity());
    }

    @OnClick(R.id.ll_video)
    public void onVideoClicked() {
        LeagueVideoActivity.start(getActivity());
    }

    @OnClick(R.id.ll_combo)
    public void onComboClicked() {
        // The combo page opens with an empty title.
        WebActivity.start(getActivity(), "", "http://app.example/web/#/meal/product");
    }

    @OnClick(R.id.tv_more_league)
    public void onMoreLeagueClicked() {
        // Opens the same screen as the training shortcut, just as the "more video" link below
        // repeats the video shortcut.
        TrainingActivity.start(getActivity());
    }

    @OnClick(R.id.tv_more_video)
    public void onMoreVideoClicked() {
        LeagueVideoActivity.start(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        // Once videos are loaded, later location updates are ignored; a fetch happens only when
        // the location has a non-empty city. Delivery is on the main thread.
        if (dataList != null && dataList.size() != 0) {
            return;
        }
        AMapLocation location = event.getLocation();
        if (location.getCity() != null && !location.getCity().isEmpty()) {
            mPresenter.getHomeVideoList(location.getCity(),
                    "" + location.getLatitude(),
                    "" + location.getLongitude());
        }
    }


    class VideoListAdapter extends BaseQuickAdapter<LeagueVideoListData.VideoData, BaseViewHolder> {

        public VideoListAdapter() {
            super(R.layout.item_video_home, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueVideoListData.VideoData item) {
            // Counts become text by concatenation, and the label view is shown only when the label
            // is non-null. Distance: empty becomes "", "150" or "100" become ">100km", and "12.5"
            // becomes "12.5km"; a non-numeric value makes parseDouble throw.
            helper.setText(R.id.tv_play_times, item.getPageView() + "")
                    .setText(R.id.tv_like_num, item.getVideoLike() + "")
                    .setText(R.id.tv_title, item.getVideoTitle())
                    .setText(R.id.tv_type, item.getVideoLabel())
                    .setGone(R.id.tv_type, item.getVideoLabel() != null)
                    .setText(R.id.tv_video_duration, DateUtil.getStandardTime(item.getVideoDuration()))
                    .setText(R.id.tv_distance, TextUtils.isEmpty(item.getDistance()) ? "" :
                            (Double.parseDouble(item.getDistance()) >= 100 ?
                                    ">100km" : (item.getDistance() + "km")))
                    .setVisible(R.id.tv_distance, true)
                    .setImageResource(R.id.iv_like, item.getIsLike() == 1 ?
                            R.drawable.ic_video_like : R.drawable.ic_video_unlike);
            Glide.with(mContext)
                    .load("https://oss.example/prod/" + item.getVideoCoverUrl())
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy. EventBus accepts it because
        // onLocationEvent is an @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_league;
    }
}
