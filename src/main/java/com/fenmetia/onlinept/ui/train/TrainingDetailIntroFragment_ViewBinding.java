/*
 * Assigns the description text and WebView found under the fragment's view to
 * TrainingDetailIntroFragment's fields, and clears them on unbind.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the description text and WebView of TrainingDetailIntroFragment.
 */
public class TrainingDetailIntroFragment_ViewBinding implements Unbinder {
  private TrainingDetailIntroFragment target;

  /**
   * Takes the fragment's own view as the source, since a fragment has no window to search.
   */
  @UiThread
  public TrainingDetailIntroFragment_ViewBinding(TrainingDetailIntroFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id stops binding with an error naming the field.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDetailIntroFragment target = this.target;
    // Unbinding twice throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.wv = null;
  }
}
