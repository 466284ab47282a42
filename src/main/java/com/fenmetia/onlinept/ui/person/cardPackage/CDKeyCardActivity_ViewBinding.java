/*
 * Wires CDKeyCardActivity's back icon, title, key input and confirm button into its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument one searches any root it is given. findRequiredViewAsType fails there if an
 * id is absent or holds another view type.
 */
package com.fenmetia.onlinept.ui.person.cardPackage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the CD-key screen's views by id. Every id is required.
 */
public class CDKeyCardActivity_ViewBinding implements Unbinder {
  private CDKeyCardActivity target;

  @UiThread
  public CDKeyCardActivity_ViewBinding(CDKeyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CDKeyCardActivity_ViewBinding(CDKeyCardActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCdKey = Utils.findRequiredViewAsType(source, R.id.et_cd_key, "field 'etCdKey'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CDKeyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etCdKey = null;
    target.tvConfirm = null;
  }
}
