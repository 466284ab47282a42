/*
 * Connects the order-detail activity's annotated view fields to the views in its layout and later
 * releases them. The one-argument constructor uses the window's decor view as the root to search.
 * The two-argument constructor looks up each view by id and stores it in the matching field.
 * unbind clears the stored target and then nulls every field, so it can run only once per binding.
 */
package com.fenmetia.onlinept.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class ComboOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings are already
   * released.
   */
  private ComboOrderDetailActivity target;

  @UiThread
  public ComboOrderDetailActivity_ViewBinding(ComboOrderDetailActivity target) {
    // Searching from the decor view covers the whole window, so every bound id must be somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboOrderDetailActivity_ViewBinding(ComboOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or the view has another type,
    // and the quoted field name appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.tv_preferential_price, "field 'tvPreferentialPrice'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    // The divider field is a plain View, so it is looked up without a type cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboOrderDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so unbind must not be called
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even a partly finished unbind is
    // treated as released.
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.ivCover = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.tvPreferentialPrice = null;
    target.llCoupon = null;
    target.divider = null;
    target.tvInviteCode = null;
    target.llInviteCode = null;
  }
}
