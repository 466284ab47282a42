/*
 * Binds the eleven views of CoachApplicationActivity by id to its fields and clears them on
 * unbind. The one-argument constructor searches from the window's decor view. Each lookup fails at
 * once if an id is missing or the view is of another type, so a layout that drops or retypes one
 * of these ids makes binding throw. The iv_upload_voucher id is bound to the ivCertificate field,
 * so the id and field names differ here.
 */
package com.fenmetia.onlinept.ui.person;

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
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CoachApplicationActivity_ViewBinding implements Unbinder {
  private CoachApplicationActivity target;

  @UiThread
  public CoachApplicationActivity_ViewBinding(CoachApplicationActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachApplicationActivity_ViewBinding(CoachApplicationActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvUploadNotice = Utils.findRequiredViewAsType(source, R.id.tv_upload_notice, "field 'tvUploadNotice'", TextView.class);
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_upload_voucher, "field 'ivCertificate'", ImageView.class);
    target.etSpinner = Utils.findRequiredViewAsType(source, R.id.et_spinner, "field 'etSpinner'", EditText.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachApplicationActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.etInviteCode = null;
    target.btnSubmit = null;
    target.tvUploadNotice = null;
    target.ivCertificate = null;
    target.etSpinner = null;
    target.llGroup = null;
    target.ivAdd = null;
    target.rlCertificate = null;
    target.ivMore = null;
  }
}
