/*
 * Connects each of the 18 @BindView fields of SitePublishActivity to the view with the matching id
 * under a root view, and sets them back to null on unbind. Binding must happen after the layout is
 * in place, because every lookup is required and throws when a view is missing or has another
 * type. The stored target shows whether the binding is live, which lets unbind refuse a second
 * call.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SitePublishActivity_ViewBinding implements Unbinder {
  private SitePublishActivity target;

  @UiThread
  public SitePublishActivity_ViewBinding(SitePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SitePublishActivity_ViewBinding(SitePublishActivity target, View source) {
    // Stored so that unbind can reach the same fields later.
    this.target = target;

    // The quoted field name goes into the exception message when a lookup fails, naming the field
    // whose id or type no longer matches the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etClassroom = Utils.findRequiredViewAsType(source, R.id.et_classroom, "field 'etClassroom'", EditText.class);
    // Only the view is supplied here; the activity's init methods set the layout managers and
    // adapters of both lists.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.et_capacity, "field 'etCapacity'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.rvPeriod = Utils.findRequiredViewAsType(source, R.id.rv_period, "field 'rvPeriod'", RecyclerView.class);
    target.llSelectPeriod = Utils.findRequiredViewAsType(source, R.id.ll_select_period, "field 'llSelectPeriod'", LinearLayout.class);
    // Publish and save are separate views, which the activity maps to release types 0 and 1.
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a repeated call throws
    // instead of clearing twice.
    SitePublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 18 fields are cleared so the views can be collected while the activity object still
    // exists.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etClassroom = null;
    target.rvCategory = null;
    target.llCategory = null;
    target.etCapacity = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.rvPeriod = null;
    target.llSelectPeriod = null;
    target.tvPublish = null;
    target.tvSave = null;
    target.llGroup = null;
  }
}
