/*
 * Binds the league template activity's four layout fields with ButterKnife and wires four
 * clickable views to its clickExplain, clickAdd and clickBack methods. Two views, ll_explain and
 * ll_placeholder_explain, both call clickExplain, so the notice can be opened from the list view
 * or from the empty placeholder. Each clickable view is kept in a field so that unbind can detach
 * its listener later. unbind clears the activity's fields and listeners and can succeed only once.
 */
package com.fenmetia.onlinept.ui.league.template;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueTemplateActivity_ViewBinding implements Unbinder {
  private LeagueTemplateActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View llExplainView;

  private View llPlaceholderExplainView;

  private View tvAddView;

  private View rlBackView;

  @UiThread
  public LeagueTemplateActivity_ViewBinding(LeagueTemplateActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueTemplateActivity_ViewBinding(final LeagueTemplateActivity target, View source) {
    this.target = target;

    // The local view is reused for each clickable view; each one is stored in its own field before
    // the next lookup replaces it.
    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLlPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_placeholder, "field 'mLlPlaceholder'", LinearLayout.class);
    target.mLlRecycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'mLlRecycler'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_explain, "method 'clickExplain'");
    llExplainView = view;
    // ButterKnife's debouncing listener suppresses near-simultaneous repeat clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExplain();
      }
    });
    // Same handler as above, for the explain view shown inside the empty-list placeholder.
    view = Utils.findRequiredView(source, R.id.ll_placeholder_explain, "method 'clickExplain'");
    llPlaceholderExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExplain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    rlBackView = view;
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
    LeagueTemplateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mLlPlaceholder = null;
    target.mLlRecycler = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding listeners that refer back to the
    // activity.
    llExplainView.setOnClickListener(null);
    llExplainView = null;
    llPlaceholderExplainView.setOnClickListener(null);
    llPlaceholderExplainView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
