/*
 * Links each view field of HomePageActivity to the view with the matching id in its layout, and
 * sets all of them back to null in unbind. The one-argument constructor searches from the window's
 * decor view, and the two-argument constructor searches from any given root. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails when the id is absent or the view is of
 * another type. unbind may run only once, and a second call throws.
 */
package com.fenmetia.onlinept.ui.moment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind clears it, and null here marks the bindings as released.
   */
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // The decor view is the root of the whole window, so any id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the error message when the view is missing or has
    // the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAgency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'ivAgency'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    // The RecyclerView is bound like the plain views, and its adapter and layout manager are set
    // later by the activity.
    target.rvHomePage = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'rvHomePage'", RecyclerView.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tvMoment'", TextView.class);
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.llFocusNum = Utils.findRequiredViewAsType(source, R.id.ll_focus_num, "field 'llFocusNum'", LinearLayout.class);
    target.ivHotLeague = Utils.findRequiredViewAsType(source, R.id.iv_hot_league, "field 'ivHotLeague'", ImageView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.flHotLeague = Utils.findRequiredViewAsType(source, R.id.fl_hot_league, "field 'flHotLeague'", FrameLayout.class);
    target.tvTotalMomentNum = Utils.findRequiredViewAsType(source, R.id.tv_total_moment_num, "field 'tvTotalMomentNum'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The scroll view is bound last, and the activity attaches its paging listener to it.
    target.nesView = Utils.findRequiredViewAsType(source, R.id.nesView, "field 'nesView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // Guards against a double unbind, which would otherwise pass silently over already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure below leaves a second call rejected.
    this.target = null;

    // Setting each field to null drops the activity's references to the views, so the view tree
    // can be freed after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivAgency = null;
    target.ivGender = null;
    target.tvJoinTime = null;
    target.ivMessage = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.rvHomePage = null;
    target.tvMoment = null;
    target.llMoment = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvFocusNum = null;
    target.llFocusNum = null;
    target.ivHotLeague = null;
    target.tvBuyNum = null;
    target.flHotLeague = null;
    target.tvTotalMomentNum = null;
    target.tvTitleName = null;
    target.tvType = null;
    target.nesView = null;
  }
}
