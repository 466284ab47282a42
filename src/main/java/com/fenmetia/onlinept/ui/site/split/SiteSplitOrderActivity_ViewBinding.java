/*
 * Connects SiteSplitOrderActivity's three bound view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup must
 * find a view of the stated type or it fails, naming the quoted field.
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

public class SiteSplitOrderActivity_ViewBinding implements Unbinder {
  private SiteSplitOrderActivity target;

  @UiThread
  public SiteSplitOrderActivity_ViewBinding(SiteSplitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteSplitOrderActivity_ViewBinding(SiteSplitOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteSplitOrderActivity target = this.target;
    // unbind clears target, so a second call finds null here and throws; each instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
