/*
 * Looks up each of CourseManageActivity's seven view fields by id in a source view, casting each
 * one to the field's type, and nulls them all again on unbind. A missing or mistyped view makes
 * construction throw, and a second unbind throws as well.
 */
package com.fenmetia.onlinept.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CourseManageActivity_ViewBinding implements Unbinder {
  private CourseManageActivity target;

  @UiThread
  public CourseManageActivity_ViewBinding(CourseManageActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseManageActivity_ViewBinding(CourseManageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPublishRecord = Utils.findRequiredViewAsType(source, R.id.ll_publish_record, "field 'llPublishRecord'", LinearLayout.class);
    target.llOrderRecord = Utils.findRequiredViewAsType(source, R.id.ll_order_record, "field 'llOrderRecord'", LinearLayout.class);
    target.llSiteBook = Utils.findRequiredViewAsType(source, R.id.ll_site_book, "field 'llSiteBook'", LinearLayout.class);
    target.llGroupPublish = Utils.findRequiredViewAsType(source, R.id.ll_group_publish, "field 'llGroupPublish'", LinearLayout.class);
    target.llSplitManage = Utils.findRequiredViewAsType(source, R.id.ll_split_manage, "field 'llSplitManage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later unbind hits the guard above instead of touching
    // the activity again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llPublishRecord = null;
    target.llOrderRecord = null;
    target.llSiteBook = null;
    target.llGroupPublish = null;
    target.llSplitManage = null;
  }
}
