/*
 * Shows a two-tab screen of hot and past leagues for the user id carried in the launching intent.
 * initEventAndData builds a MagicIndicator tab strip from a list of titles and a ViewPager from a
 * list of fragments, both in the same order, so tab i always maps to page i. ViewPagerHelper then
 * links the two, so swiping the pager moves the indicator and tapping a title moves the pager. The
 * back arrow finishes the activity, with rapid repeat taps suppressed.
 */
package com.fenmetia.onlinept.ui.league.template;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.presenter.league.LeagueHotAndPastPresenter;
import com.fenmetia.onlinept.ui.league.LeagueHotFragment;
import com.fenmetia.onlinept.ui.league.LeaguePastFragment;
import com.fenmetia.onlinept.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 推荐联赛过往
 */
public class LeagueHotAndPastActivity extends BaseActivity<LeagueHotAndPastPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Read from the intent in initEventAndData and handed unchanged to both fragments; it stays
     * null if the activity was started without the extra.
     */
    private String userId;

    /**
     * The extra key written here must match the key read back in initEventAndData, or userId
     * arrives as null.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, LeagueHotAndPastActivity.class);
        intent.putExtra("intent_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected LeagueHotAndPastPresenter createPresenter() {
        return new LeagueHotAndPastPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.league);
        // throttleFirst lets only the first click in each 1000 ms window through, so a double tap
        // calls finish once; the filter also drops clicks while mPresenter is null.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        userId = getIntent().getStringExtra("intent_user_id");
        // Title order must match the fragment order below: index 0 is the hot tab and index 1 the
        // past tab, and a title's index is the page it selects.
        final List<String> tabs = new ArrayList<>();
        tabs.add(getResources().getString(R.string.league_hot));
        tabs.add(getResources().getString(R.string.league_past));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode stretches the titles to fill the strip width instead of letting them scroll,
        // which suits a fixed count of two.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Derived from tabs, so the strip shows two titles, one per page.
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the white normal color and the red selected color as the
                // pager scrolls between pages.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.textWhite));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.commonRed));
                colorTransitionPagerTitleView.setText(tabs.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                // Tapping a title only moves the pager; the indicator then follows through the
                // binding made at the end of this method.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline keeps this fixed 31 dp width whatever the width
                // of the title text.
                indicator.setLineWidth(DisplayUtil.dp2px(context, 31));
                indicator.setColors(ContextCompat.getColor(context, R.color.commonRed));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        List<Fragment> fragments = new ArrayList<>();
        // Both fragments get the same userId, so the hot and past lists are for the same user.
        fragments.add(LeagueHotFragment.newInstance(userId));
        fragments.add(LeaguePastFragment.newInstance(userId));
        viewpager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Opens on the hot tab at index 0.
        viewpager.setCurrentItem(0);
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view ID bound in the activity, since a required lookup
        // fails when one is missing.
        return R.layout.activity_league_hot_and_past;
    }
}
