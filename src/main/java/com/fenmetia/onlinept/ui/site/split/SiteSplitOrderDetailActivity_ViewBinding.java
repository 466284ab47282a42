/*
 * Looks up the fourteen views that SiteSplitOrderDetailActivity declares with @BindView, writes
 * them straight into its package-visible fields, and nulls them all on unbind. Construction and
 * unbind are marked for the UI thread.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteSplitOrderDetailActivity_ViewBinding implements Unbinder {
  private SiteSplitOrderDetailActivity target;

  @UiThread
  public SiteSplitOrderDetailActivity_ViewBinding(SiteSplitOrderDetailActivity target) {
    // Searches from the activity's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteSplitOrderDetailActivity_ViewBinding(SiteSplitOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup needs the id under source and a view of the stated class. The quoted field
    // description goes into the failure message, which shows which binding failed.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'tvCoach'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalSplit = Utils.findRequiredViewAsType(source, R.id.tv_total_split, "field 'tvTotalSplit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteSplitOrderDetailActivity target = this.target;
    // target is cleared before the fields, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and code that touches them after unbind
    // would fail with a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.ivCover = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvCategory = null;
    target.tvTime = null;
    target.tvCoach = null;
    target.tvAddress = null;
    target.tvCapacity = null;
    target.recyclerView = null;
    target.tvTotalSplit = null;
  }
}
