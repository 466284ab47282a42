/*
 * Assigns LeagueListFragment's RecyclerView from id recycler and its SwipeRefreshLayout from id
 * refresh, searching the root view passed in. For a fragment that root is its inflated layout, not
 * a window. A missing id or a view of another type throws at bind time with the field named, and
 * unbind() nulls both fields.
 */
package com.fenmetia.onlinept.ui.league;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the league list's RecyclerView and refresh layout; unbind() may run only once.
 */
public class LeagueListFragment_ViewBinding implements Unbinder {
  private LeagueListFragment target;

  @UiThread
  public LeagueListFragment_ViewBinding(LeagueListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
