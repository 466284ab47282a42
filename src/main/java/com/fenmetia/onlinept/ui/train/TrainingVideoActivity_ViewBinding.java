/*
 * Binds the views of TrainingVideoActivity's layout to its fields and routes taps on the back icon
 * to onViewClicked. unbind later clears those fields and the listener. The one-argument
 * constructor looks views up in the window's decor view, so it must run after the activity has set
 * its content; otherwise a required view is missing and the lookup throws.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.widget.TrainingVideoPlayer;

public class TrainingVideoActivity_ViewBinding implements Unbinder {
  private TrainingVideoActivity target;

  /**
   * Keeps the back icon so that unbind can detach its click listener.
   */
  private View view7f09019b;

  @UiThread
  public TrainingVideoActivity_ViewBinding(TrainingVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingVideoActivity_ViewBinding(final TrainingVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", TrainingVideoPlayer.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
    view7f09019b = view;
    // The debouncing listener ignores taps that arrive right after one it has already handled, so
    // a rapid burst reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingVideoActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.tvCurrent = null;
    target.tvTotal = null;
    target.tvTitle = null;
    target.tvDuration = null;
    target.mProgress = null;

    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
