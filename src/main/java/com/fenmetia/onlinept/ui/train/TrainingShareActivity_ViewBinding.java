/*
 * Attaches the share screen's thirteen view fields to the activity and connects three taps: the
 * Moments share, the chat share, and the back icon. The constructor finds each required view under
 * the root, casts it to its declared type, and assigns it. For each clickable view it keeps its
 * own reference so unbind can detach the listener. unbind may run only once, because it clears the
 * target first and a second call throws.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class TrainingShareActivity_ViewBinding implements Unbinder {
  private TrainingShareActivity target;

  private View tvWxMomentView;

  private View tvWxView;

  private View ivBackView;

  @UiThread
  public TrainingShareActivity_ViewBinding(TrainingShareActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingShareActivity_ViewBinding(final TrainingShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws with the field description if
    // the id is missing or the view has another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'tvAttend'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    // These views are both fields and click targets, so the view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_wx_moment, "field 'tvWxMoment' and method 'onTvWxMomentClicked'");
    target.tvWxMoment = Utils.castView(view, R.id.tv_wx_moment, "field 'tvWxMoment'", TextView.class);
    tvWxMomentView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWxMomentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onTvWxClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWxClicked();
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDayOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_dayOfMonth, "field 'tvDayOfMonth'", TextView.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    // The back icon has a handler but no field, so it is neither cast nor assigned. Only the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    TrainingShareActivity target = this.target;
    // A second unbind fails fast here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity no longer points at views of a destroyed
    // layout.
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvAttend = null;
    target.tvDay = null;
    target.tvKcal = null;
    target.progress1 = null;
    target.progress2 = null;
    target.tvWxMoment = null;
    target.tvWx = null;
    target.tvMonth = null;
    target.tvDayOfMonth = null;
    target.flShare = null;

    // Each stored view drops its listener, because the anonymous listeners hold the activity.
    tvWxMomentView.setOnClickListener(null);
    tvWxMomentView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
