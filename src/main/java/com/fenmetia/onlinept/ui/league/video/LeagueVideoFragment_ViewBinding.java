/*
 * Looks up the video fragment's refresh layout and RecyclerView by id in a given root view and
 * writes them into its fields; unbind() sets both back to null.
 */
package com.fenmetia.onlinept.ui.league.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds and clears the fragment's refresh layout and video list.
 */
public class LeagueVideoFragment_ViewBinding implements Unbinder {
  private LeagueVideoFragment target;

  /**
   * The caller supplies the fragment's root view; a missing id or a wrong view type makes the
   * lookup throw.
   */
  @UiThread
  public LeagueVideoFragment_ViewBinding(LeagueVideoFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw.
    LeagueVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rv = null;
  }
}
