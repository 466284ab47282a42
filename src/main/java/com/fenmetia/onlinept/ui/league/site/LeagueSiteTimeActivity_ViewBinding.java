/*
 * Looks up the seven title, site, date list, slot list and confirm views of the time picker by id
 * and writes them into the activity's fields; unbind() sets each back to null.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the site, date list, slot list and confirm button of LeagueSiteTimeActivity.
 */
public class LeagueSiteTimeActivity_ViewBinding implements Unbinder {
  private LeagueSiteTimeActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public LeagueSiteTimeActivity_ViewBinding(LeagueSiteTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueSiteTimeActivity_ViewBinding(LeagueSiteTimeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second call sees null and throws.
    LeagueSiteTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.rvDate = null;
    target.rvTime = null;
    target.tvConfirm = null;
  }
}
