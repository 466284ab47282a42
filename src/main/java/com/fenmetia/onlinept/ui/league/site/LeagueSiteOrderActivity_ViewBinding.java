/*
 * Looks up the eight title, site, slot, total and pay views of the order screen by id and writes
 * them into the activity's fields; unbind() sets each of them back to null.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the order summary and pay button of LeagueSiteOrderActivity.
 */
public class LeagueSiteOrderActivity_ViewBinding implements Unbinder {
  private LeagueSiteOrderActivity target;

  /**
   * Uses the activity window's decor view as the root in which every id is looked up.
   */
  @UiThread
  public LeagueSiteOrderActivity_ViewBinding(LeagueSiteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueSiteOrderActivity_ViewBinding(LeagueSiteOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second call finds null and throws instead of
    // running again.
    LeagueSiteOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.llGoods = null;
    target.tvTotal = null;
    target.tvPay = null;
  }
}
