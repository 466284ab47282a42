/*
 * Binds the five views SelectPeriodActivity uses to its fields and clears them again. The
 * one-argument constructor looks them up under the window's decor view; each lookup needs the id
 * to be present and of the given type, and names the field in its error. unbind nulls every field
 * and works once only.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SelectPeriodActivity_ViewBinding implements Unbinder {
  private SelectPeriodActivity target;

  @UiThread
  public SelectPeriodActivity_ViewBinding(SelectPeriodActivity target) {
    // The decor view is the root of the activity's whole window, so every view in its layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPeriodActivity_ViewBinding(SelectPeriodActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvAddPeriod = Utils.findRequiredViewAsType(source, R.id.tv_add_period, "field 'tvAddPeriod'", TextView.class);
    target.rvPeriod = Utils.findRequiredViewAsType(source, R.id.rv_period, "field 'rvPeriod'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPeriodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvAddPeriod = null;
    target.rvPeriod = null;
  }
}
