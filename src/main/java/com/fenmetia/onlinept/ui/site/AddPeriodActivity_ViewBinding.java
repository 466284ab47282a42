/*
 * Assigns AddPeriodActivity's seven view fields from its layout by ID and clears them on unbind.
 * When built from the activity alone, it searches the window's decor view, so the content view
 * must already be set. Each lookup requires the view to exist with the stated type. unbind may be
 * called only once, because it throws when target is already null.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class AddPeriodActivity_ViewBinding implements Unbinder {
  private AddPeriodActivity target;

  @UiThread
  public AddPeriodActivity_ViewBinding(AddPeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPeriodActivity_ViewBinding(AddPeriodActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong class throws, naming the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPeriodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etPrice = null;
    target.llGroup = null;
  }
}
