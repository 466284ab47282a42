/*
 * Shows a city label, a search box and a tabbed pager of site lists, with one tab per site type
 * plus a leading catch-all tab. On start it asks the presenter for site types; the reply in
 * onLeagueType builds the tab strip and one LeagueSiteFragment per type. Each fragment is given
 * the current city and its own usage filter. Search text and city changes reach those fragments
 * over EventBus. This activity stays registered for its whole lifetime and closes itself when a
 * LeagueSiteEvent arrives.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.contract.league.LeagueSiteContract;
import com.fenmetia.onlinept.event.LeagueCityEvent;
import com.fenmetia.onlinept.event.LeagueSiteEvent;
import com.fenmetia.onlinept.event.LeagueSiteSearchEvent;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteListData;
import com.fenmetia.onlinept.presenter.league.LeagueSitePresenter;
import com.fenmetia.onlinept.ui.league.city.LeagueCityActivity;
import com.fenmetia.onlinept.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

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

public class LeagueSiteActivity extends BaseActivity<LeagueSitePresenter> implements LeagueSiteContract.View{

    public static void start(Context context){
        context.startActivity(new Intent(context,LeagueSiteActivity.class));
    }

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.edit_search)
    EditText mEditSearch;

    private Context mContext;

    /**
     * Current city; shown in mTvCity and handed to each fragment when the tabs are built.
     */
    private String city;
    private List<Fragment> fragmentList=new ArrayList<>();

    /**
     * Tab labels in pager order; once types arrive, index 0 is always the catch-all label, so a
     * pager position indexes straight into this list.
     */
    private List<String> types=new ArrayList<>();

    @Override
    protected LeagueSitePresenter createPresenter() {
        return new LeagueSitePresenter();
    }

    @Override
    protected void initEventAndData() {
        mContext = this;
        initSearch();
        // 获取场地类型
        mPresenter.fetchLeagueType();
        // 获取定位城市
        if (App.getInstance().getUserLocation()!=null){

            city = App.getInstance().getUserLocation().getCity();
        }
        // Falls back to a string resource when no location is stored or the stored one has no
        // city.
        if (TextUtils.isEmpty(city))  city=getString(R.string.group_shanghai);
        mTvCity.setText(city);
    }

    private void initSearch(){
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_UNSPECIFIED is also accepted, which covers an Enter key that sends no
            // explicit search action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                String content = mEditSearch.getText().toString();
                int currentItem = mVp.getCurrentItem();
                // Before the type list arrives, types is empty and any position is out of range;
                // the event is still consumed, but nothing is posted.
                if (currentItem >= types.size()) return true;
                // The catch-all tab maps to an empty usage, the same usage its fragment was
                // created with, so the equals check in the fragment's onSearchEvent matches. For
                // example, types [catch-all, X] at position 1 posts usage X, and only the X
                // fragment searches.
                String usage = types.get(currentItem).equals("全部")? "":types.get(currentItem);
                EventBus.getDefault().post(new LeagueSiteSearchEvent(content,usage));
                return true;
            }
            return false;
        });
    }

    @Override
    public void onLeagueType(List<DictData> list) {
        // Rebuilds from scratch, so a repeated reply does not duplicate tabs.
        types.clear();
        types.add("全部");
        for (DictData b:list){
            types.add(b.getDirection());
        }
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Non-adjust mode lets each title keep its own width and lets the strip scroll, instead of
        // splitting the width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.group_list));
                // Normal and selected colours are equal, so titles never change colour; only the
                // line indicator marks the current tab.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.group_list));
                simplePagerTitleView.setText(types.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Tapping a title drives the pager, and the pager's listener below then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener(v -> mVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DisplayUtil.dp2px(mContext,26));
                indicator.setRoundRadius(DisplayUtil.dp2px(mContext,2));
                indicator.setLineHeight(DisplayUtil.dp2px(mContext,2));
                indicator.setColors(ContextCompat.getColor(context,R.color.group_list));
                // MODE_EXACTLY draws the line at the fixed 26dp width rather than matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The helper animates the indicator between positions with an overshoot over 300 ms, and
        // it starts at tab 0 without animation.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        fragmentContainerHelper.handlePageSelected(0, false);
        mIndicator.onPageSelected(0);

        fragmentList.clear();
        for (String t:types){
            // One fragment per tab, in the same order as types, so pager position i shows
            // types.get(i).
            fragmentList.add(LeagueSiteFragment.newInstance(city,t.equals("全部")?"":t));
        }

        mVp.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(),fragmentList));
        mVp.setCurrentItem(0);
        // Keeps every other page alive, so all fragments stay created and registered for search
        // and city events even when off screen.
        mVp.setOffscreenPageLimit(types.size()-1);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

    }

    @Override
    public void onLeagueSiteList(int pageNum, LeagueSiteListData data) {

    }

    @Override
    public void onLeagueSiteDetail(LeagueSiteDetailData data) {

    }

    @Override
    public void onLeagueSiteConfirm(LeagueSiteConfirmData data) {

    }

    @OnClick(R.id.rl_back)
    void clickBack(){
        finish();
    }

    @OnClick(R.id.ll_city)
    void clickLocation(){
        // Passes both the located city and the currently chosen city.
        LeagueCityActivity.start(mContext,App.getInstance().getUserLocation().getCity(),city);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(LeagueCityEvent event){
        this.city=event.getCity();
        mTvCity.setText(city);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueSiteEvent event){
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events are delivered for the
        // whole lifetime, including while the activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_site;
    }
}
