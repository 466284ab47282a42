/*
 * Connects InoutDetailItemActivity's view fields to views found by id under a root view, and sets
 * them back to null in unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so it can run only once the content view is set.
 */
package com.fenmetia.onlinept.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class InoutDetailItemActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null, which makes a second unbind throw.
   */
  private InoutDetailItemActivity target;

  @UiThread
  public InoutDetailItemActivity_ViewBinding(InoutDetailItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InoutDetailItemActivity_ViewBinding(InoutDetailItemActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type; the quoted field
    // name goes into the error if the view is absent.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvInoutTitle = Utils.findRequiredViewAsType(source, R.id.tv_inout_title, "field 'tvInoutTitle'", TextView.class);
    target.tvBalanceId = Utils.findRequiredViewAsType(source, R.id.tv_balance_id, "field 'tvBalanceId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InoutDetailItemActivity target = this.target;
    // Guards against clearing twice; after this check the target is detached before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null here, so none of them may be used after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvInoutTitle = null;
    target.tvBalanceId = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvBalance = null;
  }
}
