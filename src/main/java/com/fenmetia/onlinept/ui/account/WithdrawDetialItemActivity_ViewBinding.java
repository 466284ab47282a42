/*
 * Connects the detail activity's view fields to views under a root view and clears them on unbind.
 * The fields cover the record's title, amounts, fee, status, times, bank name and extract number.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor does the lookups into the activity's fields. unbind must be called at most once.
 */
package com.fenmetia.onlinept.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class WithdrawDetialItemActivity_ViewBinding implements Unbinder {
  private WithdrawDetialItemActivity target;

  @UiThread
  public WithdrawDetialItemActivity_ViewBinding(WithdrawDetialItemActivity target) {
    // The decor view spans the whole window, so the lookups succeed only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetialItemActivity_ViewBinding(WithdrawDetialItemActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    // The arrival-time value and its title are looked up separately because the activity shows or
    // hides the two together, depending on the record's scale.
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvExtractNo = Utils.findRequiredViewAsType(source, R.id.tv_extractNo, "field 'tvExtractNo'", TextView.class);
    target.tvArrivalTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time_title, "field 'tvArrivalTimeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then nulled first, so a second unbind call throws instead of clearing
    // fields that are already null.
    WithdrawDetialItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvWithdrawTitle = null;
    target.tvAmount = null;
    target.tvStatus = null;
    target.tvWithdrawAmount = null;
    target.tvFee = null;
    target.tvApplyTime = null;
    target.tvArrivalTime = null;
    target.tvBankName = null;
    target.tvExtractNo = null;
    target.tvArrivalTimeTitle = null;
  }
}
