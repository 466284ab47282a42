/*
 * Connects the views of an inflated layout to seventeen fields of a LeagueOrgShareReleaseActivity
 * and later clears them. Construction looks up each id under a source view and casts it to the
 * field's type. unbind sets every field and the stored target to null, and may run only once per
 * binding instance. No click listeners are attached here, so clearing needs no listener teardown.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the owner can release the view references when it is torn down; the
 * binding holds only the activity reference, while the views live in the activity's fields.
 */
public class LeagueOrgShareReleaseActivity_ViewBinding implements Unbinder {
  private LeagueOrgShareReleaseActivity target;

  @UiThread
  public LeagueOrgShareReleaseActivity_ViewBinding(LeagueOrgShareReleaseActivity target) {
    // Uses the window's decor view as the search root, so every id must be reachable in the
    // activity's window, which means the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueOrgShareReleaseActivity_ViewBinding(LeagueOrgShareReleaseActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted string names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvLeagueType = Utils.findRequiredViewAsType(source, R.id.tv_league_type, "field 'tvLeagueType'", TextView.class);
    target.tvChooseCoach = Utils.findRequiredViewAsType(source, R.id.tv_choose_coach, "field 'tvChooseCoach'", TextView.class);
    target.tvCoachPhone = Utils.findRequiredViewAsType(source, R.id.tv_coach_phone, "field 'tvCoachPhone'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrgShareReleaseActivity target = this.target;
    // Guards against a second unbind: target is set to null right after this check, so a repeat
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvSiteName = null;
    target.tvSiteAddress = null;
    target.banner = null;
    target.tvLeagueName = null;
    target.tvLeagueType = null;
    target.tvChooseCoach = null;
    target.tvCoachPhone = null;
    target.tvWay = null;
    target.ll = null;
    target.ivPlus = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvPublish = null;
    target.scrollView = null;
  }
}
