/*
 * Wires LeagueDetailPastActivity's layout to its fields. Each view is looked up by id under a root
 * view, cast to the field's type and stored on the activity. Five of them also get click listeners
 * that call the activity's handlers. The constructor must run on the UI thread after the content
 * view exists. unbind() may be called at most once: it nulls every field and detaches each
 * listener so the activity and its views can be released.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenmetia.onlinept.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeagueDetailPastActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); it is null afterwards, which is how a second unbind() is detected.
   */
  private LeagueDetailPastActivity target;

  /**
   * This and the next four view fields keep each clicked view, so unbind() can detach its listener
   * after the activity's own field has been nulled.
   */
  private View rlBackView;

  private View imgvView;

  private View rlUnfollowView;

  private View rlFollowView;

  private View rlTogetherView;

  @UiThread
  public LeagueDetailPastActivity_ViewBinding(LeagueDetailPastActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueDetailPastActivity_ViewBinding(final LeagueDetailPastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent from the layout; castView fails the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onFinishClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced listener: after one click, further clicks on any debounced view are ignored until
    // the main thread's next post, so a double tap calls onFinishClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    // Fields without a handler use findRequiredViewAsType, which does the lookup and the cast in
    // one call and fails on a missing id or wrong type just like the pair above.
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.detailToolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'detailToolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgv, "field 'imgv' and method 'clickCoach'");
    target.imgv = Utils.castView(view, R.id.imgv, "field 'imgv'", ImageView.class);
    imgvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoach();
      }
    });
    target.tvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'tvCoach'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unfollow, "field 'rlUnfollow' and method 'clickUnfollow'");
    target.rlUnfollow = Utils.castView(view, R.id.rl_unfollow, "field 'rlUnfollow'", RelativeLayout.class);
    rlUnfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnfollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'clickFollow'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    rlFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_together, "field 'rlTogether' and method 'clickFollow'");
    target.rlTogether = Utils.castView(view, R.id.rl_together, "field 'rlTogether'", RelativeLayout.class);
    rlTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDetailPastActivity target = this.target;
    // A second call fails fast instead of nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding stops referencing the activity even
    // though the clearing below still uses the local copy.
    this.target = null;

    target.rlBack = null;
    target.rlShare = null;
    target.detailToolbar = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvType = null;
    target.imgv = null;
    target.tvCoach = null;
    target.tvSex = null;
    target.rlUnfollow = null;
    target.rlFollow = null;
    target.rlTogether = null;
    target.tvRank = null;
    target.tvAddress = null;
    target.llLocation = null;
    target.collapsingToolbar = null;
    target.indicator = null;
    target.appbar = null;
    target.vp = null;
    target.tvOrder = null;

    // Each anonymous listener captures target, so removing them keeps a view that outlives the
    // activity from holding it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgvView.setOnClickListener(null);
    imgvView = null;
    rlUnfollowView.setOnClickListener(null);
    rlUnfollowView = null;
    rlFollowView.setOnClickListener(null);
    rlFollowView = null;
    rlTogetherView.setOnClickListener(null);
    rlTogetherView = null;
  }
}
