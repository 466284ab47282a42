/*
 * Connects LeagueCommentActivity's flex label row, refresh layout and recycler fields to views
 * found under a root view, and routes back-button clicks to clickBack. unbind reverses this by
 * clearing the fields and the listener.
 */
package com.fenmetia.onlinept.ui.league.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fenmetia.onlinept.R;

public class LeagueCommentActivity_ViewBinding implements Unbinder {
  private LeagueCommentActivity target;

  private View rlBackView;

  @UiThread
  public LeagueCommentActivity_ViewBinding(LeagueCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueCommentActivity_ViewBinding(final LeagueCommentActivity target, View source) {
    this.target = target;

    // The description string names the field in the error reported when the id is missing from the
    // layout.
    target.mFlexLabel = Utils.findRequiredViewAsType(source, R.id.flex, "field 'mFlexLabel'", FlexboxLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    rlBackView = view;
    // Clicks go through a debouncing listener before reaching clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueCommentActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexLabel = null;
    target.mRefresh = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the back view from keeping the activity reachable through the
    // anonymous listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
