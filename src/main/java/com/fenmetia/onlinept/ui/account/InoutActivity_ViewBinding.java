/*
 * Connects InoutActivity's view fields to views found by id under a root view, and sets them back
 * to null in unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.fenmetia.onlinept.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class InoutActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null; a second unbind then throws.
   */
  private InoutActivity target;

  @UiThread
  public InoutActivity_ViewBinding(InoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InoutActivity_ViewBinding(InoutActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type; the quoted field
    // name goes into the error if the view is absent.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rvInoutDetail = Utils.findRequiredViewAsType(source, R.id.rv_inout_detail, "field 'rvInoutDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InoutActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvDate = null;
    target.ivArrow = null;
    target.rvInoutDetail = null;
  }
}
