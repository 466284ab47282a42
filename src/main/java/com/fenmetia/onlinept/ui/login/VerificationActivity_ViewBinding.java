/*
 * Finds VerificationActivity's six views by id under a root view and assigns them to the
 * activity's fields, including the code entry view. The resend view is bound as an EditText.
 * unbind() nulls every field and may run only once.
 */
package com.fenmetia.onlinept.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.fenmetia.onlinept.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // The decor view as root lets lookup reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // This id and tvResend are in camel case in the layout, unlike the other ids here.
    target.icvCode = Utils.findRequiredViewAsType(source, R.id.icvCode, "field 'icvCode'", VerificationCodeView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The layout view must be an EditText, matching the activity field and the countdown timer's
    // parameter type.
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", EditText.class);
    target.verificationGroup = Utils.findRequiredViewAsType(source, R.id.verification_group, "field 'verificationGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields on an already-cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after target is cleared, using the local copy taken before.
    target.ivBack = null;
    target.tvPhone = null;
    target.icvCode = null;
    target.btnConfirm = null;
    target.tvResend = null;
    target.verificationGroup = null;
  }
}
