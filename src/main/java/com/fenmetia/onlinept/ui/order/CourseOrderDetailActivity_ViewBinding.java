/*
 * Copies the order detail screen's views into CourseOrderDetailActivity's fields. The one-argument
 * constructor searches the activity's decor view, and the other searches a root the caller passes.
 * No listeners are attached, so unbind only nulls each field it set and then counts as cleared.
 * The activity must not use these views after unbinding.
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

/**
 * Binds the views of CourseOrderDetailActivity. Every lookup is required, so a layout
 * missing one of these ids fails at bind time.
 */
public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
  private CourseOrderDetailActivity target;

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target) {
    // Searches the decor view, so the activity's content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup both checks that the view exists and casts it to the given class. The quoted
    // text only names the field in the error raised when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccounted = Utils.findRequiredViewAsType(source, R.id.tv_accounted, "field 'tvAccounted'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The RecyclerView is only assigned here. No adapter or layout manager is set in this binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'tvAgency'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvComboName = Utils.findRequiredViewAsType(source, R.id.tv_combo_name, "field 'tvComboName'", TextView.class);
    target.llAgency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'llAgency'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderDetailActivity target = this.target;
    // target is moved to a local and the field cleared first, so a repeated unbind sees null and
    // throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old views be collected once the view hierarchy is gone, even if
    // the activity object is still referenced.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvStatus = null;
    target.tvPay = null;
    target.tvName = null;
    target.tvAccounted = null;
    target.tvCategory = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.tvTotalAmount = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvAgency = null;
    target.tvAddress = null;
    target.tvCapacity = null;
    target.llCoupon = null;
    target.tvComboName = null;
    target.llAgency = null;
  }
}
