/*
 * Runs the league tab: a banner carousel, a search box, a switch between list and map mode, a city
 * picker, and a ViewPager with one page per league type under a MagicIndicator tab strip.
 * initEventAndData asks the presenter for types, cities and banners. onLeagueType and onLeagueCity
 * fill the shared types and cityList, and initViewPager builds pages only once both types and a
 * city are known, so whichever callback lands last builds the pager. The city comes from the app's
 * stored location, from LocationEvent or from LeagueCityEvent. Searches are posted on the EventBus
 * with the current page's type.
 */
package com.fenmetia.onlinept.ui.league;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.base.LazyLoadBaseFragment;
import com.fenmetia.onlinept.contract.league.LeagueListContract;
import com.fenmetia.onlinept.event.LeagueBannerEvent;
import com.fenmetia.onlinept.event.LeagueCityEvent;
import com.fenmetia.onlinept.event.LeagueSearchEvent;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueListData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.presenter.league.LeagueListPresenter;
import com.fenmetia.onlinept.ui.league.city.LeagueCityActivity;
import com.fenmetia.onlinept.ui.league.combo.ComboFragment;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.fenmetia.onlinept.ui.league.video.LeagueVideoDetailActivity;
import com.fenmetia.onlinept.ui.league.video.LeagueVideoFragment;
import com.fenmetia.onlinept.ui.live.LiveEndActivity;
import com.fenmetia.onlinept.ui.live.PullLiveActivity;
import com.fenmetia.onlinept.ui.live.WaitingLiveActivity;
import com.fenmetia.onlinept.ui.web.WebActivity;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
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

public class LeagueFragment extends LazyLoadBaseFragment<LeagueListPresenter> implements LeagueListContract.View {

    private static final String TAG = "LeagueFragment";

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.rl_mode_map)
    RelativeLayout mRlModeMap;
    @BindView(R.id.ll_mode_list)
    LinearLayout mLlModeList;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    /**
     * Set once a city arrives through LeagueCityEvent; after that, onLocationEvent no longer
     * clears the chosen city.
     */
    private boolean hasSelect = false;   //是否进行过选择

    /**
     * Flipped by clickType; setGroupMode reads it to show either the list views or the map view.
     */
    private boolean isListMode = true;

    /**
     * City names the server offers, filled by onLeagueCity; a located city is kept only if it
     * appears here.
     */
    private List<String> cityList = new ArrayList<>();

    /**
     * Tab titles in pager order; initSearch relies on index i here matching page i of the pager.
     */
    private List<String> types = new ArrayList<>();
    private List<DictData> dictList = new ArrayList<>();

    private Context mContext;

    /**
     * Coordinates from the last location passed to initLocation, handed to every list page that
     * initViewPager creates.
     */
    private double lat;
    private double lgt;

    private int currentPosition = -1;

    /**
     * city is what the lists filter by, and userCity is the device's located city. They differ
     * when the location is not in cityList or the user picks another city. An empty city is what
     * lets initLocation run.
     */
    private String city;
    private String userCity;

    public static Fragment newInstance() {
        return new LeagueFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league;
    }

    @Override
    protected LeagueListPresenter createPresenter() {
        return new LeagueListPresenter();
    }

    @Override
    protected void initEventAndData() {
        mContext = getActivity();
        setGroupMode();
        initSearch();
        // These three requests are independent and their callbacks may arrive in any order;
        // initViewPager copes by returning early until types and city are both set.
        mPresenter.fetchLeagueType();
        mPresenter.fetchLeagueCity();
        mPresenter.fetchBannerList();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onError() {

    }

    private void initLeagueTypes() {
    }

    /**
     * Does work only while city is empty, so a city already chosen or located is kept. Example:
     * cityList [A, B] and location city C give userCity C and city A; with an empty cityList, city
     * falls back to the group_shanghai string.
     */
    private void initLocation(AMapLocation location) {
        Log.d(TAG, "initLocation: city " + city);
        Log.d(TAG, "initLocation: userCity " + userCity);
        if (TextUtils.isEmpty(city)) {
            Log.d(TAG, "initLocation: getCity " + location.getCity());
            Log.d(TAG, "initLocation: toString " + location.toString());
            userCity = location.getCity();
            city = location.getCity();
            boolean hasMeet = false;
            for (String s : cityList) {
                Log.d(TAG, "initLocation: cityList " + s);
                Log.d(TAG, "initLocation: cityList " + location.getCity());
                if (s.equals(city)) {
                    hasMeet = true;
                    break;
                }
            }
            if (!hasMeet) {
                if (cityList.size() > 0) {
                    city = cityList.get(0);
                } else {
                    city = getString(R.string.group_shanghai);
                }
            }
            Log.d(TAG, "initLocation: hasMeet " + hasMeet);
            // Coordinates are stored before initViewPager so the new list pages receive them.
            lat = location.getLatitude();
            lgt = location.getLongitude();
            mTvLocation.setText(city);
            initViewPager();
        }
    }

    /**
     * A click at position i reads bannerList.get(i), so the URL list must keep the same order and
     * length as bannerList, which the loop below does.
     */
    @Override
    public void onBannerList(List<BannerData> bannerList) {
        // circle indicator, centred
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String bannerUrl = (String) path;
                // A null or empty URL shows a local placeholder shape instead of loading a network
                // image.
                if (TextUtils.isEmpty(bannerUrl)) {
                    Glide.with(mContext).load(R.drawable.shape_league_dark_default).into(imageView);
                } else {
                    Glide.with(mContext).load(bannerUrl)
                            .transform(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dp2px(mContext, 5), 0))
                            .into(imageView);
                }
            }
        });
        List<String> bannerUrlList = new ArrayList<>();
        for (BannerData bannerData : bannerList) {
            bannerUrlList.add(bannerData.getBannerUrl());
        }
        banner.setImages(bannerUrlList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setOnBannerListener(position -> {
            BannerData bannerData = bannerList.get(position);
            // Type 1 opens the banner's url in a web page. Type 2 opens content chosen by
            // productType and businessId, where productType 3 first needs a network request that
            // ends in onLiveDetail. Any other value does nothing.
            if (bannerData.getBannerType() == 1) {
                WebActivity.start(mContext, "", bannerData.getUrl());
            } else if (bannerData.getBannerType() == 2) {
                switch (bannerData.getProductType()) {
                    case 1:
                        LeagueVideoDetailActivity.start(mContext, bannerData.getBusinessId());
                        break;
                    case 2:
                        LeagueDetailActivity.start(mContext, bannerData.getBusinessId());
                        break;
                    case 3:
                        mPresenter.fetchLiveDetail(bannerData.getBusinessId());
                        break;
                    default:
                        break;
                }
            }
        });
        banner.start();
    }

    @Override
    public void onLiveDetail(LiveDetailData liveDetailData) {
        // Status 0 opens the waiting screen, 1 the player, 2 and 3 the end screen; any other
        // status opens nothing.
        switch (liveDetailData.getLiveStatus()) {
            case 0:
                WaitingLiveActivity.start(mContext, liveDetailData);
                break;
            case 1:
                String[] split = liveDetailData.getLiveUrl().split(",");
                if (split.length > 0) {
                    PullLiveActivity.start(getActivity(), liveDetailData);
                }
                break;
            case 2:
            case 3:
                LiveEndActivity.start(mContext);
                break;
        }
    }

    @Override
    public void onLeagueList(int type, LeagueListData leagueListData) {

    }

    @Override
    public void onLeagueType(List<DictData> leagueTypes) {
        // types is cleared here, then either replaced by allTypes or refilled from the saved list.
        types.clear();
        dictList = leagueTypes;
        List<String> allTypes = new ArrayList<>();
        for (DictData data : leagueTypes) {
            Log.d(TAG, "onLeagueType: " + data.toString());
            allTypes.add(data.getDirection());
        }

        // A saved selection keeps its own order and drops names the server no longer lists.
        // Example: saved [x, y] and server [y, z, x] give types [x, y]. An empty or missing saved
        // list gives every server type.
        List<String> spTypes = SpManager.getInstance().getLeagueType();
        if (spTypes == null || spTypes.isEmpty()) {
            types = allTypes;
        } else {
            for (String spType : spTypes) {
                for (String allType : allTypes) {
                    if (TextUtils.equals(spType, allType)) {
                        types.add(spType);
                    }
                }
            }
        }
        // The result is saved back, so dropped types vanish from the stored selection. If nothing
        // matched, an empty list is stored and the next load shows all types.
        SpManager.getInstance().setLeagueType(types);
        initViewPager();
    }

    @Override
    public void onLeagueCity(List<DictData> leagueCityList) {
        cityList.clear();
        for (DictData data : leagueCityList) {
            cityList.add(data.getDirection());
        }
        // If the app already holds a location, the city is chosen now; otherwise onLocationEvent
        // chooses it when a location arrives.
        AMapLocation location = App.getInstance().getUserLocation();
        if (location != null) {
            initLocation(location);
        }
    }

    private void initSearch() {
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // Returning true consumes the editor action, even when no search is posted.
                String key = mEditSearch.getText().toString();
                int currentPosition = mVp.getCurrentItem();
                // With no types loaded, getCurrentItem returns 0, which is already out of range,
                // so nothing is posted.
                if (currentPosition >= types.size()) {
                    return true;
                }
                // Assumes the types list matches the pager pages. The "全部"
                // tab sends an empty type, which means no type filter.
                String type = types.get(currentPosition).equals("全部") ? "" : types.get(currentPosition);
                EventBus.getDefault().post(new LeagueSearchEvent(key, type));
                return true;
            }
            return false;
        });
    }

    /**
     * Rebuilds the tab strip and all pages from types and the current city, and returns early
     * until both exist.
     */
    private void initViewPager() {
        if (types.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(city)) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.group_list_n));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.group_list));
                simplePagerTitleView.setText(types.get(index));
                simplePagerTitleView.setTextSize(Dimension.SP, 14);
                simplePagerTitleView.setOnClickListener(v -> mVp.setCurrentItem(index));
                // The second tab shows a background drawable instead of its text, whatever type
                // sits at that index.
                if (index == 1) {
                    simplePagerTitleView.setText("");
                    simplePagerTitleView.setBackgroundResource(R.drawable.bg_combo_indicator_title);
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DisplayUtil.dp2px(mContext, 26));
                indicator.setRoundRadius(DisplayUtil.dp2px(mContext, 2));
                indicator.setLineHeight(DisplayUtil.dp2px(mContext, 2));
                indicator.setColors(ContextCompat.getColor(context, R.color.group_list));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // The helper animates the indicator on page changes; its first selection is set to 0 to
        // match setCurrentItem(0) below.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        fragmentContainerHelper.handlePageSelected(0, false);
        mIndicator.onPageSelected(0);

        List<Fragment> list = new ArrayList<>();
        // The first page is always a plain list with an empty type, whatever name types.get(0)
        // holds.
        LeagueListFragment listFragment = LeagueListFragment.newInstance(userCity, city, "", lgt, lat);
        list.add(listFragment);
        // Later pages compare their name with the combo and video strings to pick a dedicated
        // fragment; any other name gets a list filtered by that type.
        for (int i = 1; i < types.size(); i++) {
            if (types.get(i).equals(getString(R.string.league_type_combo))) {
                list.add(ComboFragment.newInstance());
                continue;
            } else if (types.get(i).equals(getString(R.string.league_type_video))) {
                list.add(LeagueVideoFragment.newInstance());
                continue;
            }
            LeagueListFragment fragment = LeagueListFragment.newInstance(userCity, city, types.get(i), lgt, lat);
            list.add(fragment);
        }
        mVp.setAdapter(new BaseViewPagerAdapter(getChildFragmentManager(), list));
        mVp.setCurrentItem(0);
        // With n pages, a limit of n - 1 on each side keeps every page alive, so switching tabs
        // does not recreate them.
        mVp.setOffscreenPageLimit(types.size() - 1);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @OnClick(R.id.iv_more)
    public void onMoreClicked() {
        LeagueTypeSelectActivity.start(getActivity());
    }

    @OnClick(R.id.ll_type)
    void clickType() {
        // Flips between list and map mode, and setGroupMode updates the header views to match.
        isListMode = !isListMode;
        setGroupMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request code 27, all lists are cleared and every request is sent again,
        // so the pager is rebuilt from fresh types. city is not cleared, so initLocation leaves
        // the current city in place.
        if (requestCode == 27) {
            if (resultCode == Activity.RESULT_OK) {
                mVp.removeAllViews();
                types.clear();
                dictList.clear();
                cityList.clear();
                initEventAndData();
            }
        }
    }

    @OnClick(R.id.ll_location)
    void clickLocation() {
        // The picker receives both the located city and the current choice.
        LeagueCityActivity.start(mContext, userCity, city);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(LeagueCityEvent event) {
        hasSelect = true;
        Log.d(TAG, "onCityEvent: " + event.getCity());
        city = event.getCity();
        mTvLocation.setText(city);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerEvent(LeagueBannerEvent event) {
        // onBannerList then reconfigures and restarts the carousel with the new list.
        mPresenter.fetchBannerList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        userCity = event.getLocation().getCity();
        boolean hasUserInCity = false;
        for (String city : cityList) {
            if (city.equals(userCity)) {
                hasUserInCity = true;
                break;
            }
        }
        if (!userCity.equals(city) && hasUserInCity && !hasSelect) {
            city = null;
        }
        // Until the city list arrives, onLeagueCity picks up the location instead.
        if (cityList.isEmpty()) {
            return;
        }
        initLocation(event.getLocation());
    }

    private void setGroupMode() {
        // The label names the mode the toggle switches to: in list mode it shows the map string,
        // and the location picker is visible only in list mode.
        if (isListMode) {
            mTvType.setText(getString(R.string.group_mode_map));
            mLlLocation.setVisibility(View.VISIBLE);
            mRlModeMap.setVisibility(View.GONE);
            mLlModeList.setVisibility(View.VISIBLE);
        } else {
            mTvType.setText(getString(R.string.group_mode_list));
            mLlLocation.setVisibility(View.GONE);
            mRlModeMap.setVisibility(View.VISIBLE);
            mLlModeList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy; EventBus throws if the same
        // subscriber registers twice, so this must stay in one paired place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
