/*
 * Binds six views and two click handlers to LeagueConfirmShareActivity: tv_pay calls clickPay and
 * rl_back calls clickBack. Both clickable views are kept in fields so unbind can remove their
 * listeners after setting the view fields to null.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueConfirmShareActivity_ViewBinding implements Unbinder {
  private LeagueConfirmShareActivity target;

  /**
   * Held only so unbind can detach the listener from the pay view; the rl_back view is held the
   * same way in the next field.
   */
  private View view7f0905d1;

  private View view7f090447;

  @UiThread
  public LeagueConfirmShareActivity_ViewBinding(LeagueConfirmShareActivity target) {
    // Searches the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueConfirmShareActivity_ViewBinding(final LeagueConfirmShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'mTvLocationDetail'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'clickPay'");
    view7f0905d1 = view;
    // A debouncing listener collapses quick repeat taps, so a double tap does not each time reach
    // clickPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueConfirmShareActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvLocation = null;
    target.mTvLocationDetail = null;
    target.mTvTime = null;
    target.mRecycler = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
  }
}
