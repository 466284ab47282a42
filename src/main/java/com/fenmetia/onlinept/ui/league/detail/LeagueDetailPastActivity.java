/*
 * Shows a past league's detail page: an image banner and coach header, follow buttons, and a
 * two-tab pager with introduction and comments. start passes user and league ids as extras, and
 * initEventAndData reads them and asks the presenter for the data. onLeagueDataSuccess fills the
 * header, keeps the data in pastData for the click handlers, builds the tab indicator and pager,
 * and requests friendship status when a login token exists. The friendship and follow callbacks
 * then switch which of three follow buttons is visible.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.contract.league.LeagueDetailPastContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailPastData;
import com.fenmetia.onlinept.presenter.league.LeagueDetailPastPresenter;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.PicUtil;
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

public class LeagueDetailPastActivity extends BaseActivity<LeagueDetailPastPresenter> implements LeagueDetailPastContract.View {

    private static final String TAG = "LeagueDetailPastActivity";
    /**
     * Extra keys shared by start and initEventAndData; a missing extra reads back as null.
     */
    private static final String INTENT_USER_ID = "INTENT_USER_ID";
    private static final String INTENT_LEAGUE_ID = "INTENT_LEAGUE_ID";

    /**
     * The field initializer runs at construction, so mContext refers to this activity itself.
     */
    private Context mContext = this;
    private String userId, leagueId;

    private LeagueDetailPastData pastData;

    @BindView(R.id.detail_toolbar)
    Toolbar detailToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.rl_unfollow)
    RelativeLayout rlUnfollow;
    @BindView(R.id.rl_together)
    RelativeLayout rlTogether;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.imgv)
    ImageView imgv;
    @BindView(R.id.tv_coach)
    TextView tvCoach;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    /**
     * Builds an explicit intent to this activity carrying both ids, which initEventAndData reads
     * back.
     */
    public static void start(Context context, String userId, String leagueId) {
        Intent intent = new Intent(context, LeagueDetailPastActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        intent.putExtra(INTENT_LEAGUE_ID, leagueId);
        context.startActivity(intent);
    }

    @Override
    protected LeagueDetailPastPresenter createPresenter() {
        return new LeagueDetailPastPresenter();
    }

    @Override
    protected void initEventAndData() {

        leagueId = getIntent().getStringExtra(INTENT_LEAGUE_ID);
        userId = getIntent().getStringExtra(INTENT_USER_ID);

        request();
    }

    private void request() {
        mPresenter.getLeagueDetailPastData(userId, leagueId);
    }

    @Override
    public void onLeagueDataSuccess(LeagueDetailPastData data) {
        // Friendship is looked up only when a token is stored; otherwise the three follow buttons
        // keep their layout visibility.
        if (!TextUtils.isEmpty(SpManager.getInstance().getToken())) {
            mPresenter.fetchFriendShip(data.getLoginBO().getUserId());
        }

        // pastData is kept for the click handlers; until this callback runs it is null.
        pastData = data;

        // The template bean feeds the title, type, banner and both tabs; the login bean feeds the
        // coach row and the friendship lookup.
        LeagueDetailPastData.LeagueDetailPastTemplateResultBean resultBean = data.getLeagueTemplateResultVO();
        LeagueDetailPastData.LeagueDetailPastUserinfoBean infoBean = data.getLoginBO();
        tvTitle.setText(resultBean.getTmlLeagueName());
        tvType.setText(resultBean.getTmlLeagueType());
        Glide.with(mContext).load(infoBean.getUserAvarta()).transform(new CircleCrop()).into(imgv);
        tvCoach.setText(infoBean.getUserName());
        // userSex 0 selects the female icon; any other value, not only 1, shows the male icon.
        tvSex.setBackgroundResource(infoBean.getUserSex() == 0 ? R.drawable.ic_female : R.drawable.ic_male);
        tvRank.setText(infoBean.getCoachType());

        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // The path arrives as Object and is cast to String. An empty or null URL shows the default
        // drawable. Otherwise the image is center-cropped first and then given 5dp rounded
        // corners, so the rounding applies to the final cropped shape.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                if (TextUtils.isEmpty(url)) {
                    Glide.with(mContext).load(R.drawable.shape_league_dark_default).into(imageView);
                } else {
                    Glide.with(mContext).load(url)
                            .transform(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dp2px(mContext, 5), 0))
                            .into(imageView);
                }
            }
        });
        banner.setImages(resultBean.getImgs());
        banner.setBannerAnimation(Transformer.Default);
        // Auto play is off, so images change only when the user swipes.
        banner.isAutoPlay(false);
        // Tapping a banner image previews the same image list, starting at the tapped position.
        banner.setOnBannerListener(position -> PicUtil.preview(mContext, position, resultBean.getImgs()));
        banner.start();

        // Title order must match fragmentList below, with index 0 the introduction and 1 the
        // comments, since tapping title i moves the pager to page i.
        final List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.group_detail_introduce));
        titleList.add(getString(R.string.group_detail_comment));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles across the full indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.group_detail_indicator_n));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.group_detail_indicator_s));
                colorTransitionPagerTitleView.setText(titleList.get(i));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setOnClickListener(v -> vp.setCurrentItem(i));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 26dp width set here, converted to
                // pixels by dp2px, rather than following the title width.
                linePagerIndicator.setLineWidth(DisplayUtil.dp2px(mContext, 26));
                linePagerIndicator.setRoundRadius(DisplayUtil.dp2px(mContext, 2));
                linePagerIndicator.setLineHeight(DisplayUtil.dp2px(mContext, 2));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.group_detail_indicator_line));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);

        // The helper animates the indicator with an overshoot over 300 ms; handlePageSelected(0,
        // false) and indicator.onPageSelected(0) place it on the first tab without animation
        // before the pager adapter is set.
        final FragmentContainerHelper helper = new FragmentContainerHelper(indicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);
        helper.handlePageSelected(0, false);
        indicator.onPageSelected(0);

        List<Fragment> fragmentList = new ArrayList<>();
        // The introduction tab gets the league note text and the comment tab gets the template id,
        // which it uses to fetch tags and comments.
        fragmentList.add(LeagueDetailIntroduceFragment.newInstance(resultBean.getTmlLeagueNote()));
        fragmentList.add(LeagueDetailCommentFragment.newInstance(resultBean.getTmlLeagueId()));
        vp.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        vp.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // tear down the other page.
        vp.setOffscreenPageLimit(2);
        // Swipes report the new page to the helper so the indicator follows swipes as well as
        // title taps.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
    }

    @Override
    public void onFriendShipSuccess(int friendStatus) {
        // Maps the status to at most one visible button: -1 and 2 show rlUnfollow, 1 shows
        // rlFollow, 3 shows rlTogether, and 0 hides all three. Any other value leaves the buttons
        // unchanged.
        switch (friendStatus) {
            case -1:
            case 2:
                rlFollow.setVisibility(View.GONE);
                rlUnfollow.setVisibility(View.VISIBLE);
                rlTogether.setVisibility(View.GONE);
                break;
            case 0:
                rlFollow.setVisibility(View.GONE);
                rlUnfollow.setVisibility(View.GONE);
                rlTogether.setVisibility(View.GONE);
                break;
            case 1:
                rlFollow.setVisibility(View.VISIBLE);
                rlUnfollow.setVisibility(View.GONE);
                rlTogether.setVisibility(View.GONE);
                break;
            case 3:
                rlFollow.setVisibility(View.GONE);
                rlUnfollow.setVisibility(View.GONE);
                rlTogether.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFollowSuccess() {
        // After a successful follow the layout matches status 1, with only rlFollow shown.
        rlFollow.setVisibility(View.VISIBLE);
        rlUnfollow.setVisibility(View.GONE);
        rlTogether.setVisibility(View.GONE);
    }

    @Override
    public void onUnFollowSuccess() {
        // After a successful unfollow the layout matches statuses -1 and 2, with only rlUnfollow
        // shown.
        rlFollow.setVisibility(View.GONE);
        rlUnfollow.setVisibility(View.VISIBLE);
        rlTogether.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_back)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.ll_location)
    public void clickCoach() {
        //去个人主页
        if (pastData == null) {
            return;
        }
        HomePageActivity.start(mContext, pastData.getLoginBO().getUserId());
    }

    /**
     * Both rlTogether and rlFollow send unFollow for the coach, and onUnFollowSuccess then
     * switches the buttons to the rlUnfollow state.
     */
    @OnClick({R.id.rl_together, R.id.rl_follow})
    public void clickFollow() {
        mPresenter.unFollow(pastData.getLoginBO().getUserId());
    }

    @OnClick(R.id.rl_unfollow)
    public void clickUnfollow() {
        // Sends follow for the coach; onFollowSuccess then swaps rlUnfollow for rlFollow.
        mPresenter.follow(pastData.getLoginBO().getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_detail_past;
    }
}
