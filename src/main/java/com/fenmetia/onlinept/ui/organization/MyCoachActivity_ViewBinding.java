/*
 * Finds six views by id in a MyCoachActivity's view tree and assigns them to its fields, throwing
 * with the quoted field name if a view is missing or has the wrong type. No click listeners are
 * set here, because the activity subscribes to clicks itself. unbind nulls the fields and may run
 * only once.
 */
package com.fenmetia.onlinept.ui.organization;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class MyCoachActivity_ViewBinding implements Unbinder {
  private MyCoachActivity target;

  @UiThread
  public MyCoachActivity_ViewBinding(MyCoachActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoachActivity_ViewBinding(MyCoachActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.exList = Utils.findRequiredViewAsType(source, R.id.ex_list, "field 'exList'", ExpandableListView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.flDefault = Utils.findRequiredViewAsType(source, R.id.fl_default, "field 'flDefault'", FrameLayout.class);
    target.tvAddCoach = Utils.findRequiredViewAsType(source, R.id.tv_add_coach, "field 'tvAddCoach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoachActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.exList = null;
    target.ivMenu = null;
    target.flDefault = null;
    target.tvAddCoach = null;
  }
}
