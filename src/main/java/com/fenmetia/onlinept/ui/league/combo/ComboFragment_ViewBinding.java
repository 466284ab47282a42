/*
 * Assigns ComboFragment's refresh layout and list from a root view the caller supplies, and sets
 * them back to null on unbind.
 */
package com.fenmetia.onlinept.ui.league.combo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the refresh layout and list of ComboFragment.
 */
public class ComboFragment_ViewBinding implements Unbinder {
  private ComboFragment target;

  @UiThread
  public ComboFragment_ViewBinding(ComboFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboFragment target = this.target;
    // Only the first unbind clears the fields. A repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
