/*
 * Binds the login screen's views into LoginActivity's fields and wires two click handlers, then
 * undoes all of it in unbind(). The constructor looks up each view by id under a root view and
 * assigns it to the matching field on the activity. It hooks tv_private and tv_agree to
 * clickPrivate() and clickAgree(). unbind() may run once per binding: it nulls every field,
 * detaches both listeners and drops the activity reference.
 */
package com.fenmetia.onlinept.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fenmetia.onlinept.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind() can detach the click listener later, because the activity has no field
   * for this view.
   */
  private View tvPrivateView;

  private View tvAgreeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted text names the field in that error, so the layout must contain
    // every one of these ids.
    target.tvChangeLogin = Utils.findRequiredViewAsType(source, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    target.loginGroup = Utils.findRequiredViewAsType(source, R.id.login_group, "field 'loginGroup'", RelativeLayout.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    target.tvGetCodeNotice = Utils.findRequiredViewAsType(source, R.id.tv_get_code_notice, "field 'tvGetCodeNotice'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    target.ivPswType = Utils.findRequiredViewAsType(source, R.id.iv_psw_type, "field 'ivPswType'", ImageView.class);
    // Views bound only for clicks are looked up untyped, and the error text names the handler
    // method instead of a field.
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'clickPrivate'");
    tvPrivateView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick,
    // which forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'clickAgree'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind() fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeLogin = null;
    target.tvLoginType = null;
    target.ccp = null;
    target.etPhone = null;
    target.etPassword = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.tvForgetPsw = null;
    target.loginGroup = null;
    target.btnGetCode = null;
    target.tvGetCodeNotice = null;
    target.ivWechat = null;
    target.ivWeibo = null;
    target.ivPswType = null;

    // Clearing the listeners means these views no longer reference the activity through the
    // anonymous listeners.
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
