/*
 * Looks up the fragment's pull-to-refresh layout and RecyclerView by id inside a given root view,
 * writes them into its fields, and clears them again when unbound.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the site list's refresh layout and RecyclerView; unbind() may run only once.
 */
public class LeagueSiteFragment_ViewBinding implements Unbinder {
  private LeagueSiteFragment target;

  /**
   * There is no single-argument form here, so the caller passes the fragment's inflated root view;
   * a missing id or a view of another type makes the lookup throw.
   */
  @UiThread
  public LeagueSiteFragment_ViewBinding(LeagueSiteFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueSiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
