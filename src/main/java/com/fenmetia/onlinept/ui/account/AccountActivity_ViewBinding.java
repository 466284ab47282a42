/*
 * Looks up each required view of AccountActivity by id and stores it in the activity's
 * package-private fields, then clears them on unbind. Utils.findRequiredViewAsType throws at bind
 * time if an id is missing or holds another view type, and its message names the field. unbind()
 * clears its own target before the fields, so a second call throws instead of running again.
 */
package com.fenmetia.onlinept.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the title bar, balance, withdraw button, details row and bank card row of AccountActivity.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The decor view holds the whole window, so the content view must be set before binding for
    // these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.llInoutDetail = Utils.findRequiredViewAsType(source, R.id.ll_inout_detail, "field 'llInoutDetail'", LinearLayout.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.tvWithdraw = null;
    target.llInoutDetail = null;
    target.llBankCard = null;
  }
}
