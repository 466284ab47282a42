/*
 * Binds the order list RecyclerView into SiteOrderFragment by id from a source view, and clears it
 * again on unbind, which may run only once.
 */
package com.fenmetia.onlinept.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteOrderFragment_ViewBinding implements Unbinder {
  private SiteOrderFragment target;

  @UiThread
  public SiteOrderFragment_ViewBinding(SiteOrderFragment target, View source) {
    this.target = target;

    target.rvSiteOrder = Utils.findRequiredViewAsType(source, R.id.rv_site_order, "field 'rvSiteOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.rvSiteOrder = null;
  }
}
