/*
 * Connects PayActivity's views and click handlers to its layout and releases them on unbind. The
 * constructor finds each required view by id and fails if a view is missing or has the wrong type.
 * It wires tv_pay to clickPay and rl_back to clickBack through debouncing listeners, and keeps
 * both clicked views in fields so unbind can remove their listeners.
 */
package com.fenmetia.onlinept.ui.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f0905d1;

  private View view7f090447;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // tv_pay is both a field and a click target, so it is found as a plain View first and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'clickPay'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    view7f090447 = view;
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
    PayActivity target = this.target;
    // Clearing target first means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFee = null;
    target.mRecyclerView = null;
    target.mTvTip = null;
    target.mTvPay = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // activity.
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
  }
}
