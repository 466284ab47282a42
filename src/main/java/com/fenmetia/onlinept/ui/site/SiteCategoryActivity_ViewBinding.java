/*
 * Binds the header and list views of SiteCategoryActivity by id and clears them again. The
 * one-argument constructor looks the views up under the window's decor view. unbind nulls the
 * fields, and it throws IllegalStateException on a second call because target is cleared on the
 * first.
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

public class SiteCategoryActivity_ViewBinding implements Unbinder {
  private SiteCategoryActivity target;

  @UiThread
  public SiteCategoryActivity_ViewBinding(SiteCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteCategoryActivity_ViewBinding(SiteCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // string names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.rvCategory = null;
  }
}
