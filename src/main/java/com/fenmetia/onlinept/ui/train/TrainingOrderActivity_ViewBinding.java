/*
 * Binds TrainingOrderActivity's views and routes its submit, coupon-row and back taps to the
 * activity's handler methods. The constructor finds each view, assigns the fields and installs one
 * listener per clickable view, keeping those three views in its own fields. unbind clears the
 * activity's fields and then removes the three listeners through the kept views. This detaches the
 * listeners, which hold the activity, from the layout.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds TrainingOrderActivity's views and its back, coupon and submit click handlers.
 * The debouncing listeners drop rapid repeat taps, so one submit tap sends one order.
 */
public class TrainingOrderActivity_ViewBinding implements Unbinder {
  private TrainingOrderActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View tvSubmitView;

  private View llPreferenialView;

  private View ivBackView;

  @UiThread
  public TrainingOrderActivity_ViewBinding(TrainingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingOrderActivity_ViewBinding(final TrainingOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_amount, "field 'tvRealAmount'", TextView.class);
    // findRequiredView and then castView: the plain view takes the listener and the cast one fills
    // the field. The description names both, for use in the error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The coupon row follows the same pattern: a field, a kept view and a debounced handler.
    view = Utils.findRequiredView(source, R.id.ll_preferenial, "field 'llPreferenial' and method 'onLlPreferenialClicked'");
    target.llPreferenial = Utils.castView(view, R.id.ll_preferenial, "field 'llPreferenial'", LinearLayout.class);
    llPreferenialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPreferenialClicked();
      }
    });
    // The back icon gets no field on the activity, only a click handler, so the kept view is the
    // only reference for detaching it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a second unbind fails the guard above.
    this.target = null;

    target.tvPreferential = null;
    target.tvTotal = null;
    target.tvRealAmount = null;
    target.tvSubmit = null;
    target.iv = null;
    target.tvName = null;
    target.tvSeries = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.llPreferenial = null;

    // Listeners are removed after the fields are nulled; the kept views still reach them.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llPreferenialView.setOnClickListener(null);
    llPreferenialView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
