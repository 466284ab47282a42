/*
 * Connects SiteRefundDetailActivity to its layout by looking up each annotated view by id and
 * assigning it to the matching field, then clears all of those fields on unbind. The one-argument
 * constructor uses the window's decor view as the search root, so every id in the activity's
 * content can be found. The two-argument form searches under whatever root view it is given. Each
 * lookup is required: a missing id or a view of another type makes Utils.findRequiredViewAsType
 * throw, naming the field from its description string.
 */
package com.fenmetia.onlinept.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteRefundDetailActivity_ViewBinding implements Unbinder {
  private SiteRefundDetailActivity target;

  @UiThread
  public SiteRefundDetailActivity_ViewBinding(SiteRefundDetailActivity target) {
    // The decor view is the root of the activity's window, so the content laid out in the activity
    // sits beneath it and every id below resolves from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteRefundDetailActivity_ViewBinding(SiteRefundDetailActivity target, View source) {
    this.target = target;

    // Each line finds the view under source and casts it to the given class; the quoted text names
    // the field in the error raised when that fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity.
    SiteRefundDetailActivity target = this.target;
    // unbind may run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding, and
    // each field listed in the constructor is cleared here as well.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvCategory = null;
    target.tvTime = null;
    target.tvTotal = null;
    target.tvCapacity = null;
    target.recyclerView = null;
    target.tvAmount = null;
    target.tvRefundAmount = null;
    target.tvStatus = null;
    target.tvPay = null;
    target.llAmount = null;
    target.llRefund = null;
  }
}
