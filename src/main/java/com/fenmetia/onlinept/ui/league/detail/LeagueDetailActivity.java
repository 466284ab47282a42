/*
 * Shows one group course: it requests the course detail on open, fills the header, banner, intro
 * and comment tabs and a date picker of bookable sessions, and books the sessions the user
 * selects. onLeagueDetail is the hub: it stores leagueDetailData, which later handlers
 * dereference, and starts a POI keyword search whose result sets the destination coordinates used
 * by the map-app chooser, with a geocode lookup as fallback. Sessions are grouped by date into
 * timeDataList, which the horizontal adapter shares and the booking dialogs read. WeChat and Weibo
 * handles are registered in initEventAndData and must exist before sharing.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.contract.league.LeagueDetailContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailData;
import com.fenmetia.onlinept.model.bean.site.PoiData;
import com.fenmetia.onlinept.model.http.body.LeagueCheckBody;
import com.fenmetia.onlinept.presenter.league.LeagueDetailPresenter;
import com.fenmetia.onlinept.ui.league.order.LeagueOrderActivity;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;
import com.fenmetia.onlinept.util.CommonUtil;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.GPSUtil;
import com.fenmetia.onlinept.util.ImageUtil;
import com.fenmetia.onlinept.util.MapUtil;
import com.fenmetia.onlinept.util.PicUtil;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.widget.LeagueMultiDialog;
import com.fenmetia.onlinept.widget.LeagueSingleDialog;
import com.fenmetia.onlinept.widget.MapAppSelectPopWindow;
import com.fenmetia.onlinept.widget.ShareDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 团课详情
 */
public class LeagueDetailActivity extends BaseActivity<LeagueDetailPresenter> implements LeagueDetailContract.View, WbShareCallback,
        PoiSearch.OnPoiSearchListener {

    /**
     * Log tag shared by every Log call in this activity.
     */
    private static final String TAG = "LeagueDetailActivity";
    /**
     * Set to this activity at the start of initEventAndData, before any callback that loads images
     * or opens dialogs through it.
     */
    private Context mContext;
    /**
     * WeChat API handle created in regToWx and later passed to ShareUtil.share2WeChat.
     */
    private IWXAPI api;
    private static final String INTENT_LEAGUE_ID = "INTENT_LEAGUE_ID";
    private static final String INTENT_DISTANCE = "INTENT_DISTANCE";
    /**
     * The last POI query sent; onPoiSearched ignores any result whose query does not equal this
     * one.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Null until onLeagueDetail runs. clickCoach and clickShare check for null; the other handlers
     * dereference it directly.
     */
    private LeagueDetailData leagueDetailData;
    /**
     * Copied from the detail data and forwarded to LeagueOrderActivity in onCheck.
     */
    private String distance;
    /**
     * One entry per distinct session date, built by initRecyclerview. The same list object is the
     * horizontal adapter's data, so changes to it show after notifyDataSetChanged.
     */
    private List<TimeData> timeDataList = new ArrayList<>();
    private HorizontalAdapter horizontalAdapter;
    /**
     * Default destination latitude and longitude used by the map-app chooser until onPoiSearched
     * or the geocode callback replaces them.
     */
    private Double destinationLat = 31.254532;
    private Double destinationLong = 121.492248;
    /**
     * Weibo share handler created and registered in initWeiBo. It is used by go2shareWeibo.
     */
    WbShareHandler shareHandler;

    /**
     * Launches this screen. Only the league id is put in the extras, and initEventAndData reads it
     * back to fetch the detail.
     */
    public static void start(Context context, String leagueId) {
        Intent starter = new Intent(context, LeagueDetailActivity.class);
        starter.putExtra(INTENT_LEAGUE_ID, leagueId);
        context.startActivity(starter);
    }

    @BindView(R.id.imgv)
    ImageView mImgv;
    @BindView(R.id.tv_coach)
    TextView mTvCoach;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rl_follow)
    RelativeLayout mRlFollow;
    @BindView(R.id.rl_unfollow)
    RelativeLayout mRlUnfollow;
    @BindView(R.id.rl_together)
    RelativeLayout mRlTogether;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_agency)
    TextView tvAgency;
    @BindView(R.id.iv_agency)
    ImageView ivAgency;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontalRecycler;
    @BindView(R.id.vertical_recycler)
    RecyclerView verticalRecycler;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Supplies the presenter that BaseActivity stores in mPresenter. Every fetch, follow and check
     * call in this class goes through it.
     */
    @Override
    protected LeagueDetailPresenter createPresenter() {
        return new LeagueDetailPresenter();
    }

    /**
     * Setup entry point. It registers WeChat, requests the detail with the user's current
     * position, then registers Weibo. Results come back asynchronously through onLeagueDetail and
     * onFriendShip.
     */
    @Override
    protected void initEventAndData() {
        mContext = this;

        regToWx();
        // Longitude is passed before latitude, each turned into a string by concatenating an empty
        // string.
        mPresenter.fetchLeagueDetail(getIntent().getStringExtra(INTENT_LEAGUE_ID),
                App.getInstance().getUserLocation().getLongitude() + "",
                App.getInstance().getUserLocation().getLatitude() + "");

        initWeiBo();
    }


    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_detail;
    }

    /**
     * Presenter callback with the course detail. The tab strip, pager and order button are made
     * visible here, so before data arrives the user cannot book a course or switch tabs.
     */
    @Override
    public void onLeagueDetail(LeagueDetailData leagueDetailData) {
        llIndicator.setVisibility(View.VISIBLE);
        mVp.setVisibility(View.VISIBLE);
        tvOrder.setVisibility(View.VISIBLE);

        // Friendship is only fetched when a login token is stored. Logged-out users never get
        // onFriendShip, so the follow views keep their layout state.
        if (!TextUtils.isEmpty(SpManager.getInstance().getToken())) { // 登录后
            mPresenter.fetchFriendShip(leagueDetailData.getUserId());
        }

        this.leagueDetailData = leagueDetailData;
        distance = leagueDetailData.getDistance();
        Glide.with(mContext).load(leagueDetailData.getUserAvarta()).transform(new CircleCrop()).into(mImgv);
        mTvCoach.setText(leagueDetailData.getCoach());
        tvAgency.setText(leagueDetailData.getUserName());
        // A sex value of 0 shows the female icon. Any other value shows the male icon.
        mTvGender.setBackgroundResource(leagueDetailData.getUserSex() == 0
                ? R.drawable.ic_female : R.drawable.ic_male);
        // For userIsCoach 0, the agency badge is hidden and the gender tag is shown. For 1, the
        // reverse. Any other value shows both.
        ivAgency.setVisibility(leagueDetailData.getUserIsCoach() == 0 ? View.GONE : View.VISIBLE);
        mTvGender.setVisibility(leagueDetailData.getUserIsCoach() == 1 ? View.GONE : View.VISIBLE);

        // Landmark and detailed address are joined with no separator. The same concatenation is
        // passed to the map apps in showBottomSheet.
        String address = leagueDetailData.getLandmark() + leagueDetailData.getSiteAddressDetail();
        mTvAddress.setText(address);

        tvTitle.setText(leagueDetailData.getLeagueName());
        tvType.setText(leagueDetailData.getLeagueType());

        // The listener is attached only once data exists, because showBottomSheet reads
        // leagueDetailData.
        llLocation.setOnClickListener(v -> showBottomSheet());

        initBanner(leagueDetailData);

        initViewpager(leagueDetailData);

        // Runs after the views are built. The following POI search is the first step of resolving
        // the venue coordinates: onPoiSearched either stores them or falls back to
        // initMapLocation.
        initRecyclerview(leagueDetailData);

        // 坐标转换
        doSearchQuery(leagueDetailData.getLandmark(), leagueDetailData.getCity());
    }

    /**
     * Groups bookable sessions by date into timeDataList, builds the horizontal date strip, and
     * shows the first date's sessions in the vertical list. For sessions dated A, A, B, it
     * produces two entries, A holding two sessions and B holding one, with A selected.
     */
    private void initRecyclerview(LeagueDetailData leagueDetailData) {
        for (LeagueDetailData.DateVOSBean dateVOSBean : leagueDetailData.getDateVOS()) {
            // Sessions whose isDisable is not 0, or whose lastApplyNumber is 0, are left out
            // entirely. They appear neither in the picker nor in the booking dialogs.
            if (dateVOSBean.getIsDisable() == 0) {
                if (dateVOSBean.getLastApplyNumber() != 0) {
                    // The first bookable session creates the first group and marks it selected, so
                    // exactly one date starts highlighted.
                    if (timeDataList.isEmpty()) {
                        TimeData timeData = new TimeData();
                        timeData.setData(dateVOSBean.getDate());
                        List<LeagueDetailData.DateVOSBean> list = new ArrayList<>();
                        list.add(dateVOSBean);
                        timeData.setList(list);
                        timeData.setSelected(true);
                        timeDataList.add(timeData);
                    } else {
                        boolean isHas = false;
                        // Adds the session to every existing group with an equal date. A new group
                        // is only made when none matched, so dates stay distinct.
                        for (TimeData timeData : timeDataList) {
                            if (dateVOSBean.getDate() == timeData.getData()) {
                                timeData.getList().add(dateVOSBean);
                                isHas = true;
                            }
                        }
                        // Later dates start unselected and are appended in the order the sessions
                        // arrive.
                        if (!isHas) {
                            TimeData timeData = new TimeData();
                            timeData.setData(dateVOSBean.getDate());
                            List<LeagueDetailData.DateVOSBean> list = new ArrayList<>();
                            list.add(dateVOSBean);
                            timeData.setList(list);
                            timeDataList.add(timeData);
                        }
                    }
                }

            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(mLayoutManager);
        horizontalAdapter = new HorizontalAdapter();
        // Tapping a date's background selects only that index, redraws the strip, and rebuilds the
        // vertical list from that date's sessions.
        horizontalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bg) {
                    for (int i = 0; i < timeDataList.size(); i++) {
                        timeDataList.get(i).setSelected(position == i);
                    }
                    horizontalAdapter.notifyDataSetChanged();
                    //更新垂直recycler
                    initVerticalRecycler(timeDataList.get(position).getList());
                }
            }
        });
        horizontalRecycler.setAdapter(horizontalAdapter);
        //初始化垂直RecyclerView
        if (!timeDataList.isEmpty()) {
            // With no bookable sessions the vertical list is never given an adapter, and clickBuy
            // shows the full message.
            initVerticalRecycler(timeDataList.get(0).getList());
        }

    }

    /**
     * Rebuilds the session list for one date. A new adapter and layout manager replace the
     * previous ones on each date tap.
     */
    private void initVerticalRecycler(List<LeagueDetailData.DateVOSBean> list) {
        verticalRecycler.setLayoutManager(new LinearLayoutManager(this));
        VerticalAdapter verticalAdapter = new VerticalAdapter(list);
        verticalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a session card flips its expand flag on the shared bean, and the adapter
                // redraws the extra detail and background from that flag.
                if (view.getId() == R.id.ll_content) {
                    // 展开不展开
                    list.get(position).setExpand(!list.get(position).isExpand());
                    verticalAdapter.notifyDataSetChanged();
                }
            }
        });
        verticalRecycler.setAdapter(verticalAdapter);
    }

    /**
     * Builds two tabs, introduction and comments, and keeps the MagicIndicator and the ViewPager
     * in sync in both directions. A title click moves the pager, and a page change moves the
     * indicator through FragmentContainerHelper.
     */
    private void initViewpager(LeagueDetailData detailData) {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.group_detail_introduce));
        titles.add(getString(R.string.group_detail_comment));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        //自适应标题，支持等分
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.group_detail_indicator_n));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.group_detail_indicator_s));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // A title click only sets the pager item. The indicator follows through the
                // page-change listener registered below.
                colorTransitionPagerTitleView.setOnClickListener(view -> mVp.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width underline, 26dp wide and 2dp high with 2dp rounded ends, converted
                // to pixels for the current screen.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DisplayUtil.dp2px(mContext, 26));
                indicator.setRoundRadius(DisplayUtil.dp2px(mContext, 2));
                indicator.setLineHeight(DisplayUtil.dp2px(mContext, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.group_detail_indicator_line));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);

        //配置和ViewPager的关联
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        // Indicator moves use a 300ms overshoot animation. The first page is selected without
        // animation so the screen opens with no movement.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        fragmentContainerHelper.handlePageSelected(0, false);
        mIndicator.onPageSelected(0);

        // The intro fragment receives the course note and the comment fragment the tmlLeagueId,
        // matching the title order above.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LeagueDetailIntroduceFragment.newInstance(detailData.getLeagueNote()));
        fragments.add(LeagueDetailCommentFragment.newInstance(detailData.getTmlLeagueId()));

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        mVp.setCurrentItem(0);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate the comment
        // fragment.
        mVp.setOffscreenPageLimit(2);

        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Forwards pager swipes to the helper so the underline follows the page.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

    }

    /**
     * Configures the image banner from getImgs. Every setter is called before mBanner.start, which
     * has to come last. Autoplay is off, so pages change only when swiped.
     */
    private void initBanner(LeagueDetailData detailData) {

        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);

        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                // An empty URL falls back to a local default drawable. Otherwise the image is
                // centre-cropped and given 5dp rounded corners.
                if (TextUtils.isEmpty(url)) {
                    Glide.with(mContext).load(R.drawable.shape_league_dark_default).into(imageView);
                } else {
                    // The cast assumes every banner entry is a String URL, which is what getImgs
                    // supplies here.
                    Glide.with(mContext).load(url).transform(new CenterCrop(), new RoundedCornersTransformation(
                            DisplayUtil.dp2px(mContext, 5), 0
                    )).into(imageView);
                }
            }
        });
        //设置图片集合
        mBanner.setImages(detailData.getImgs());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        mBanner.isAutoPlay(false);
        //设置点击事件
        mBanner.setOnBannerListener(position -> PicUtil.preview(mContext, position, detailData.getImgs()));
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    private void initVerticalRecyclerview(LeagueDetailData leagueDetailData) {

    }

    /**
     * Fallback coordinate lookup when the POI search yields no single item. It geocodes the
     * landmark within the city, and on success overwrites destinationLat and destinationLong with
     * the first match. On failure or an empty list, the previous values remain.
     */
    private void initMapLocation() {

        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.d(TAG, "onRegeocodeSearched: ");
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                Log.d(TAG, "onGeocodeSearched: rCode = " + i);
                // Both the success code and a non-empty address list are required before the first
                // entry is read.
                if (i == AMapException.CODE_AMAP_SUCCESS && geocodeResult.getGeocodeAddressList().size() > 0) {
                    Log.d(TAG, "onGeocodeSearched: rCode = " + geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint());
                    destinationLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
                    destinationLong = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
                }
            }
        });

        GeocodeQuery geocodeQuery = new GeocodeQuery(
                leagueDetailData.getLandmark(), leagueDetailData.getCity());
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /**
     * Opens the map-app chooser with the venue text and the current destination coordinates. If a
     * lookup has not finished yet, the defaults or the POI result are used.
     */
    private void showBottomSheet() {
        MapAppSelectPopWindow bottomSheetFragment = new MapAppSelectPopWindow();
        bottomSheetFragment.show(getSupportFragmentManager(), "BottomSheetDialog");
        bottomSheetFragment.setOnItemClickListener(new MapAppSelectPopWindow.OnItemClickListener() {
            @Override
            public void onGaode() {
                // Gaode receives the stored coordinates unchanged.
                MapUtil.openGaode(mActivity,
                        leagueDetailData.getLandmark() + leagueDetailData.getSiteAddressDetail(),
                        destinationLat, destinationLong);
            }

            @Override
            public void onBaidu() {
                // Converts the stored GCJ-02 pair to BD-09 for Baidu. Index 0 of the result is
                // read as latitude and index 1 as longitude.
                Double gaodeLat = GPSUtil.gcj02_To_Bd09(destinationLat, destinationLong)[0];
                Double gaodeLong = GPSUtil.gcj02_To_Bd09(destinationLat, destinationLong)[1];
                // Baidu also receives the user's current position as the start point, latitude
                // before longitude.
                MapUtil.openBaidu(mActivity,
                        leagueDetailData.getLandmark() + leagueDetailData.getSiteAddressDetail(),
                        App.getInstance().getUserLocation().getLatitude(),
                        App.getInstance().getUserLocation().getLongitude(),
                        gaodeLat, gaodeLong);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Starts an asynchronous keyword POI search for the landmark within the city, asking for one
     * result on page 0. The query is kept in the query field so the callback can recognise its own
     * result.
     */
    protected void doSearchQuery(String landmark, String city) {
        query = new PoiSearch.Query(landmark, "", city);
// keyWord表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * Handles the POI reply. A single match sets the destination coordinates. Any other count
     * falls back to geocoding. A non-success code or a null result or query only logs an error, so
     * the default coordinates stay.
     */
    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        if (resultCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops replies to an older query object, so only the latest doSearchQuery result
                // is used.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    ArrayList<PoiData> poiData = new ArrayList<>();
                    // Each returned item is copied into a PoiData with its coordinates turned into
                    // strings. They are parsed back to Double below.
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的城市信息

                    for (PoiItem item : poiItems) {
                        LatLonPoint latLonPoint = item.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String title = item.getTitle();
                        String snippet = item.getSnippet();
                        String provinceName = item.getProvinceName();
                        String cityName = item.getCityName();
                        String adName = item.getAdName();
                        poiData.add(new PoiData(String.valueOf(longitude),
                                String.valueOf(latitude),
                                title,
                                snippet,
                                provinceName,
                                cityName,
                                adName));
                    }

                    // Because the page size is 1, this branch is taken when the search found a
                    // match. Zero items go to the geocoding fallback.
                    if (poiData.size() == 1) {
                        destinationLat = Double.valueOf(poiData.get(0).getLatitude());
                        destinationLong = Double.valueOf(poiData.get(0).getLongitude());
                        Log.d(TAG, "onPoiSearched: destinationLat" + destinationLat);
                        Log.d(TAG, "onPoiSearched: destinationLong" + destinationLong);

                    } else {
                        initMapLocation();
                    }
                }
            } else {
                Log.e(TAG, "onPoiSearched: error");
            }
        } else {
            Log.e(TAG, "onPoiSearched: error");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Maps the friendship code to one visible button. 0 hides all three. 1 shows the followed
     * state. 2 or -1 shows the follow prompt. 3 shows the mutual state. Any other code leaves the
     * views unchanged.
     */
    @Override
    public void onFriendShip(int friendShip) {
        switch (friendShip) {
            case 0: //自己
                mRlFollow.setVisibility(View.GONE);
                mRlUnfollow.setVisibility(View.GONE);
                mRlTogether.setVisibility(View.GONE);
                break;
            case 1: //已关注
                mRlFollow.setVisibility(View.VISIBLE);
                mRlUnfollow.setVisibility(View.GONE);
                mRlTogether.setVisibility(View.GONE);
                break;
            case 2: //未关注
            case -1:
                mRlFollow.setVisibility(View.GONE);
                mRlUnfollow.setVisibility(View.VISIBLE);
                mRlTogether.setVisibility(View.GONE);
                break;
            case 3: //互相关注
                mRlFollow.setVisibility(View.GONE);
                mRlUnfollow.setVisibility(View.GONE);
                mRlTogether.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the publisher's home page. Taps that come before the detail has loaded are ignored.
     */
    @OnClick(R.id.imgv)
    void clickCoach() {
        if (leagueDetailData == null) {
            return;
        }
        HomePageActivity.start(mContext, leagueDetailData.getUserId());
    }

    /**
     * Tapping either followed-state view asks the presenter to unfollow. onUnfollow then swaps the
     * views.
     */
    @OnClick({R.id.rl_follow, R.id.rl_together})
    void clickFollow() {
        mPresenter.unfollow(leagueDetailData.getUserId());
    }

    /**
     * Tapping the not-followed view asks the presenter to follow. onFollow then swaps the views.
     */
    @OnClick(R.id.rl_unfollow)
    void clickUnfollow() {
        mPresenter.follow(leagueDetailData.getUserId());
    }

    /**
     * After a follow succeeds, only the followed view is shown, even if the relation is now
     * mutual.
     */
    @Override
    public void onFollow() {
        mRlFollow.setVisibility(View.VISIBLE);
        mRlUnfollow.setVisibility(View.GONE);
        mRlTogether.setVisibility(View.GONE);
    }

    @Override
    public void onUnfollow() {
        mRlFollow.setVisibility(View.GONE);
        mRlUnfollow.setVisibility(View.VISIBLE);
        mRlTogether.setVisibility(View.GONE);
    }

    /**
     * Starts booking. One date opens the single-date dialog. Several dates open the multi-date
     * dialog. No bookable date shows a full message.
     */
    @OnClick(R.id.tv_order)
    void clickBuy() { // 报名
        if (timeDataList.size() == 1) {
            // On confirm, sessions are read from the full getDateVOS list by their isSelect flag,
            // not from the dialog's groups, so any selected bean counts. With nothing selected, no
            // check request is sent.
            new LeagueSingleDialog(mContext).setData(timeDataList.get(0)).setOnConfirmClick(() -> {
                List<LeagueDetailData.DateVOSBean> classList = new ArrayList<>();
                for (LeagueDetailData.DateVOSBean dateVOSBean : leagueDetailData.getDateVOS()) {
                    if (dateVOSBean.isSelect()) {
                        classList.add(dateVOSBean);
                    }
                }
                if (!classList.isEmpty()) {
                    LeagueCheckBody params = new LeagueCheckBody();
                    params.setLeagueId(leagueDetailData.getLeagueId());
                    params.setTmlLeagueId(leagueDetailData.getTmlLeagueId());
                    List<LeagueCheckBody.CheckBean> resultList = new ArrayList<>();
                    // Each selected session becomes one CheckBean carrying only its leagueTimeId.
                    // The body also carries leagueId and tmlLeagueId.
                    for (LeagueDetailData.DateVOSBean dateVOSBean : leagueDetailData.getDateVOS()) {
                        if (dateVOSBean.isSelect()) {
                            LeagueCheckBody.CheckBean checkBean = new LeagueCheckBody.CheckBean();
                            checkBean.setLeagueTimeId(dateVOSBean.getLeagueTimeId());
                            resultList.add(checkBean);
                        }
                    }
                    params.setLeagueOrderGoodsParams(resultList);
                    mPresenter.check(params);
                }
            }).show();
        } else if (timeDataList.size() > 1) {
            // Same request building as the single-date branch, but the dialog gets every date
            // group.
            new LeagueMultiDialog(mContext).setData(timeDataList).setOnConfirmClick(() -> {
                List<LeagueDetailData.DateVOSBean> resultList1 = new ArrayList<>();
                for (LeagueDetailData.DateVOSBean dateVOSBean : leagueDetailData.getDateVOS()) {
                    if (dateVOSBean.isSelect()) {
                        resultList1.add(dateVOSBean);
                    }
                }
                if (!resultList1.isEmpty()) {
                    LeagueCheckBody params = new LeagueCheckBody();
                    params.setLeagueId(leagueDetailData.getLeagueId());
                    params.setTmlLeagueId(leagueDetailData.getTmlLeagueId());

                    List<LeagueCheckBody.CheckBean> resultList = new ArrayList<>();
                    for (LeagueDetailData.DateVOSBean dateVOSBean : leagueDetailData.getDateVOS()) {
                        if (dateVOSBean.isSelect()) {
                            LeagueCheckBody.CheckBean checkBean = new LeagueCheckBody.CheckBean();
                            checkBean.setLeagueTimeId(dateVOSBean.getLeagueTimeId());
                            resultList.add(checkBean);
                        }
                    }
                    params.setLeagueOrderGoodsParams(resultList);
                    mPresenter.check(params);
                }
            }).show();
        } else {
            showToast("该团课报名已满");
        }
    }

    /**
     * After the presenter validates the booking, the order screen opens with the check result, the
     * stored distance and the publisher's name.
     */
    @Override
    public void onCheck(LeagueCheckData checkData) {
        LeagueOrderActivity.start(mContext, checkData, distance, leagueDetailData.getUserName());
    }

    @OnClick(R.id.mImg)
    void clickBack() {
        finish();
    }

    /**
     * Offers WeChat friend, WeChat moments and Weibo sharing of a league link built from leagueId.
     * Each choice dismisses the dialog after starting the share.
     */
    @OnClick(R.id.mImgShare)
    void clickShare(){
        if (leagueDetailData == null) {
            return;
        }

        String shareUrl = "http://share.example/app/#/league?leagueId=" + leagueDetailData.getLeagueId();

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
     * 分享
     * @param isShareFriend true 分享朋友圈，false 分享好友
     */
    private void go2share(String shareUrl, boolean isShareFriend) {
        // The launcher icon is loaded asynchronously and shrunk to a thumbnail. The WeChat share
        // is sent only once the bitmap is ready, using the api from regToWx.
        String title = leagueDetailData.getLeagueName();
        String description = getString(R.string.league_share_sub_title);
        Glide.with(mContext).asBitmap().load(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap thumbBmp = ImageUtil.createBitmapThumbnail(resource, false);
                        ShareUtil.share2WeChat(title, description, shareUrl, thumbBmp, isShareFriend, api);
                    }
                });
    }

    /*   ------------------------------------------------微博分享--------------------------------------------   */

    private void initWeiBo() {
        // Installs the Weibo SDK with the app key, redirect URL and scope list. The share handler
        // is then created and registered, and go2shareWeibo needs it.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        WbSdk.install(this, authInfo);

        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    /**
     * Builds a text-only Weibo message. Its text is the share subtitle, three spaces, then the
     * link, and its title is the course name.
     */
    private void go2shareWeibo(String actionUrl) {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        TextObject mediaObject = new TextObject();
        mediaObject.text = getString(R.string.league_share_sub_title) + "   " + actionUrl;
        mediaObject.title = leagueDetailData.getLeagueName();
        mediaObject.actionUrl = actionUrl;
        weiboMultiMessage.textObject = mediaObject;
        shareHandler.shareMessage(weiboMultiMessage, false);
    }

    /**
     * WbShareCallback result methods. Each one only shows a toast and logs.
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

    /**
     * Date strip adapter backed directly by timeDataList. Each cell shows the date and weekday and
     * is highlighted when its group is selected. Clicks on bg reach the listener set in
     * initRecyclerview.
     */
    public class HorizontalAdapter extends BaseQuickAdapter<TimeData, BaseViewHolder> {

        public HorizontalAdapter() {
            super(R.layout.item_league_detail_horizontal_recycler, timeDataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TimeData item) {
            // The stored date is in milliseconds, as the Date constructor in VerticalAdapter
            // shows, and it is divided by 1000 before being passed to DateUtil.getTimeString.
            helper.setText(R.id.tv_date, DateUtil.getTimeString(item.getData() / 1000, "MM-dd"))
                    .setText(R.id.tv_week, DateUtil.getTimeString(item.getData() / 1000, "E"))
                    .setBackgroundRes(R.id.bg, item.isSelected ? R.drawable.shape_red_small_corner
                            : R.drawable.shape_white_small_corner)
                    .setTextColor(R.id.tv_date, item.isSelected ? getResources().getColor(R.color.textWhite)
                            : getResources().getColor(R.color.textBlack))
                    .setTextColor(R.id.tv_week, item.isSelected ? getResources().getColor(R.color.textWhite)
                            : getResources().getColor(R.color.grey999))
                    .addOnClickListener(R.id.bg);
        }
    }

    /**
     * Session list adapter for one date's sessions. Each row shows date, time, head counts, price
     * and a fill bar, and is expanded or collapsed by the bean's expand flag.
     */
    public class VerticalAdapter extends BaseQuickAdapter<LeagueDetailData.DateVOSBean, BaseViewHolder> {

        public VerticalAdapter(@Nullable List<LeagueDetailData.DateVOSBean> data) {
            super(R.layout.item_league_detail, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueDetailData.DateVOSBean item) {
            helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(item.getDate())))
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_people, String.valueOf(item.getNumber()))
                    .setText(R.id.tv_people_has, String.valueOf(item.getNumber() - item.getLastApplyNumber()))
                    .setText(R.id.tv_people_total, String.valueOf(item.getNumber()))
                    .setText(R.id.tv_fee, CommonUtil.getFormedPrice(String.valueOf(item.getAmount())))
                    .setGone(R.id.ll_extend, item.isExpand())
                    .setBackgroundRes(R.id.ll_content, item.isExpand() ? R.drawable.shape_league_detail_expand
                            : R.drawable.shape_white_small_corner)
                    .setBackgroundRes(R.id.tv_expand, item.isExpand() ? R.drawable.ic_group_detail_up
                            : R.drawable.ic_group_detail_down)
                    .addOnClickListener(R.id.ll_content);

            // Fill percentage uses integer division, with a divisor of 1 when number is 0 to avoid
            // dividing by zero. For number 20 and lastApplyNumber 5, it is 15 * 100 / 20 = 75.
            ProgressBar progressBar = helper.getView(R.id.progress);
            progressBar.setProgress((item.getNumber() - item.getLastApplyNumber()) * 100 /
                    (item.getNumber() == 0 ? 1 : item.getNumber()));
        }
    }

    /**
     * Groups the sessions of one date. isSelected drives the highlight in the date strip, and list
     * is handed to the vertical adapter and the booking dialogs.
     */
    public static class TimeData {
        /*data：课程日期，list：该日期下的所有时间段*/
        private long data;
        private boolean isExpand; //垂直展开
        /**
         * Only one group is true at a time. initRecyclerview sets the first group, and a date tap
         * sets the tapped one and clears the rest.
         */
        private boolean isSelected;
        private List<LeagueDetailData.DateVOSBean> list;

        public long getData() {
            return data;
        }

        public void setData(long data) {
            this.data = data;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public List<LeagueDetailData.DateVOSBean> getList() {
            return list;
        }

        public void setList(List<LeagueDetailData.DateVOSBean> list) {
            this.list = list;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
