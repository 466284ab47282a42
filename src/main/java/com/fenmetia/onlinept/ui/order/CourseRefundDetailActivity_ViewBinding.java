/*
 * Binds the course refund screen's view fields to the views of its layout. The two-argument
 * constructor looks up each view by id in the given root and stores it in the matching field. The
 * lookup fails with an error naming the field if a view is absent or has another type. The
 * one-argument form uses the window's decor view as that root, so the content view must already be
 * set. unbind clears the same fields and may run only once.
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

public class CourseRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * The target is held only to know which activity to clear, and it becomes null after unbind.
   */
  private CourseRefundDetailActivity target;

  @UiThread
  public CourseRefundDetailActivity_ViewBinding(CourseRefundDetailActivity target) {
    // The decor view spans the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRefundDetailActivity_ViewBinding(CourseRefundDetailActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when the lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'tvAgency'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAccounted = Utils.findRequiredViewAsType(source, R.id.tv_accounted, "field 'tvAccounted'", TextView.class);
    target.tvComboName = Utils.findRequiredViewAsType(source, R.id.tv_combo_name, "field 'tvComboName'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRefundDetailActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object
    // lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.ivCover = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvCategory = null;
    target.tvTime = null;
    target.tvAgency = null;
    target.tvAddress = null;
    target.tvCapacity = null;
    target.recyclerView = null;
    target.tvAccounted = null;
    target.tvComboName = null;
    target.llCoupon = null;
  }
}
