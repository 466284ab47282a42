/*
 * Assigns TrainingListFragment's RecyclerView from the fragment's view and clears it on unbind.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the RecyclerView of TrainingListFragment.
 */
public class TrainingListFragment_ViewBinding implements Unbinder {
  private TrainingListFragment target;

  /**
   * The source is the fragment's inflated view; the id is looked up beneath it.
   */
  @UiThread
  public TrainingListFragment_ViewBinding(TrainingListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingListFragment target = this.target;
    // Throws on a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
