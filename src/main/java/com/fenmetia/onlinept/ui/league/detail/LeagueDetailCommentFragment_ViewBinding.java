/*
 * Connects LeagueDetailCommentFragment's flex layout, recycler and next-button handler to views
 * found under a root view, and undoes that wiring in unbind. The constructor's lookups throw if a
 * view with the id is missing or has the wrong type. The ll_next click goes through a debouncing
 * listener that calls clickNext.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fenmetia.onlinept.R;

public class LeagueDetailCommentFragment_ViewBinding implements Unbinder {
  private LeagueDetailCommentFragment target;

  /**
   * Kept so unbind can detach the click listener from the ll_next view.
   */
  private View view7f090286;

  @UiThread
  public LeagueDetailCommentFragment_ViewBinding(final LeagueDetailCommentFragment target,
                                                 View source) {
    this.target = target;

    target.mFlexLabel = Utils.findRequiredViewAsType(source, R.id.flex, "field 'mFlexLabel'", FlexboxLayout.class);
    target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerComment'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'clickNext'");
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDetailCommentFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexLabel = null;
    target.mRecyclerComment = null;

    view7f090286.setOnClickListener(null);
    view7f090286 = null;
  }
}
