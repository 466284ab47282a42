/*
 * Wires the five @BindView fields of GroupNameActivity to their views by id and clears them in
 * unbind. Each lookup is both required and typed, so a missing view or one of the wrong class
 * fails binding with a message naming the field.
 */
package com.fenmetia.onlinept.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class GroupNameActivity_ViewBinding implements Unbinder {
  private GroupNameActivity target;

  @UiThread
  public GroupNameActivity_ViewBinding(GroupNameActivity target) {
    // Searches from the window's decor view, the root of the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNameActivity_ViewBinding(GroupNameActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNameActivity target = this.target;
    // Since target is set to null first, a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.etGroupName = null;
    target.ivClear = null;
  }
}
