/*
 * Looks up the seventeen views of PublishDetailActivity under a root view, from the cover and text
 * rows to the six action buttons, and nulls all of them again on unbind. The one-argument
 * constructor takes the activity's decor view as the root. findRequiredViewAsType fails on a
 * missing id or a view of another type, so every button must exist in the layout even though the
 * activity hides some of them by status.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the record's views and action buttons of PublishDetailActivity.
 */
public class PublishDetailActivity_ViewBinding implements Unbinder {
  private PublishDetailActivity target;

  @UiThread
  public PublishDetailActivity_ViewBinding(PublishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDetailActivity_ViewBinding(PublishDetailActivity target, View source) {
    // Held so unbind can clear this activity's fields later.
    this.target = target;

    // The quoted string names the field in the exception thrown when the view cannot be found or
    // cast.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvClassroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tvClassroom'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    // All six action buttons are bound unconditionally; which ones appear is decided later from
    // the release status.
    target.tvShelf = Utils.findRequiredViewAsType(source, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    target.tvOffShelf = Utils.findRequiredViewAsType(source, R.id.tv_off_shelf, "field 'tvOffShelf'", TextView.class);
    target.tvReShelf = Utils.findRequiredViewAsType(source, R.id.tv_re_shelf, "field 'tvReShelf'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw rather than repeat the clearing.
    this.target = null;

    // Each field the constructor set is cleared, so the activity no longer refers to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvClassroom = null;
    target.tvCategory = null;
    target.tvCapacity = null;
    target.tvTime = null;
    target.tvPeriod = null;
    target.tvShelf = null;
    target.tvOffShelf = null;
    target.tvReShelf = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.tvBook = null;
  }
}
