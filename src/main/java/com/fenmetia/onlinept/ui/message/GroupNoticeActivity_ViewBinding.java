/*
 * Binds GroupNoticeActivity's eight views by id onto its fields and clears them again on unbind.
 * The one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. Each lookup goes through findRequiredViewAsType, which fails when the id is absent
 * or the view has another type, naming the field in its message.
 */
package com.fenmetia.onlinept.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {

  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private GroupNoticeActivity target;

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivEditorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_editor_avatar, "field 'ivEditorAvatar'", ImageView.class);
    target.tvEditorName = Utils.findRequiredViewAsType(source, R.id.tv_editor_name, "field 'tvEditorName'", TextView.class);
    target.tvEditTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_time, "field 'tvEditTime'", TextView.class);
    target.flEditorInfo = Utils.findRequiredViewAsType(source, R.id.fl_editor_info, "field 'flEditorInfo'", FrameLayout.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivEditorAvatar = null;
    target.tvEditorName = null;
    target.tvEditTime = null;
    target.flEditorInfo = null;
    target.etNotice = null;
  }
}
