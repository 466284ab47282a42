/*
 * Binds LeaguePastFragment's single RecyclerView from id recycler in the given root, throwing at
 * bind time with the field named if it is absent or not a RecyclerView. unbind() nulls that field
 * and its own target, and since the target is cleared first, a second call throws.
 */
package com.fenmetia.onlinept.ui.league;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the list of LeaguePastFragment.
 */
public class LeaguePastFragment_ViewBinding implements Unbinder {
  private LeaguePastFragment target;

  @UiThread
  public LeaguePastFragment_ViewBinding(LeaguePastFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaguePastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
