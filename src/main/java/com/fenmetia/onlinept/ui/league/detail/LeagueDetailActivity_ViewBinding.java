/*
 * Connects LeagueDetailActivity's banner, coach info, indicator, pager, follow controls, order
 * button and two recyclers to views under a root view. Clicks on the coach image, follow,
 * unfollow, together, order, back and share views are routed to the activity's methods. unbind
 * clears every field and detaches every listener, and may be called only once.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeagueDetailActivity_ViewBinding implements Unbinder {
  private LeagueDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including back and share,
   * which have no field on the activity.
   */
  private View imgvView;

  private View rlFollowView;

  private View rlUnfollowView;

  private View rlTogetherView;

  private View tvOrderView;

  private View rlBackView;

  private View rlShareView;

  @UiThread
  public LeagueDetailActivity_ViewBinding(LeagueDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueDetailActivity_ViewBinding(final LeagueDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The view is looked up once and then cast, so the same object serves as the mImgv field and
    // as the clickCoach target; the description text appears in the error raised if the id is
    // absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.imgv, "field 'mImgv' and method 'clickCoach'");
    target.mImgv = Utils.castView(view, R.id.imgv, "field 'mImgv'", ImageView.class);
    imgvView = view;
    // Every click listener in this binding is debouncing and only forwards to the named activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoach();
      }
    });
    target.mTvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'mTvCoach'", TextView.class);
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'tvAgency'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.ivAgency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'ivAgency'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // The follow and unfollow layouts get separate handlers, clickFollow and clickUnfollow.
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'mRlFollow' and method 'clickFollow'");
    target.mRlFollow = Utils.castView(view, R.id.rl_follow, "field 'mRlFollow'", RelativeLayout.class);
    rlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unfollow, "field 'mRlUnfollow' and method 'clickUnfollow'");
    target.mRlUnfollow = Utils.castView(view, R.id.rl_unfollow, "field 'mRlUnfollow'", RelativeLayout.class);
    rlUnfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnfollow();
      }
    });
    // The together layout also calls clickFollow, so tapping it acts the same as tapping follow.
    view = Utils.findRequiredView(source, R.id.rl_together, "field 'mRlTogether' and method 'clickFollow'");
    target.mRlTogether = Utils.castView(view, R.id.rl_together, "field 'mRlTogether'", RelativeLayout.class);
    rlTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    // The order text view is both a field and the trigger for clickBuy.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'clickBuy'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuy();
      }
    });
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.verticalRecycler = Utils.findRequiredViewAsType(source, R.id.vertical_recycler, "field 'verticalRecycler'", RecyclerView.class);
    // Back and share are bound for clicks only; the activity has no field for either view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickShare'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mBanner = null;
    target.mImgv = null;
    target.mTvCoach = null;
    target.tvAgency = null;
    target.mTvGender = null;
    target.ivAgency = null;
    target.mTvAddress = null;
    target.mIndicator = null;
    target.mVp = null;
    target.mRlFollow = null;
    target.mRlUnfollow = null;
    target.mRlTogether = null;
    target.tvTitle = null;
    target.tvType = null;
    target.llLocation = null;
    target.llIndicator = null;
    target.tvOrder = null;
    target.horizontalRecycler = null;
    target.verticalRecycler = null;

    // Listeners are detached so none of these views can call into the activity after unbinding.
    imgvView.setOnClickListener(null);
    imgvView = null;
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    rlUnfollowView.setOnClickListener(null);
    rlUnfollowView = null;
    rlTogetherView.setOnClickListener(null);
    rlTogetherView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
