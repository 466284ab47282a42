/*
 * Wires the six @BindView fields of AddGroupManagerActivity to their views by id and clears them
 * again in unbind. Each lookup is both required and typed, so a missing view or one of the wrong
 * class makes binding fail with a message naming the field.
 */
package com.fenmetia.onlinept.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.widget.GroupMemberList.LetterView;

public class AddGroupManagerActivity_ViewBinding implements Unbinder {
  private AddGroupManagerActivity target;

  @UiThread
  public AddGroupManagerActivity_ViewBinding(AddGroupManagerActivity target) {
    // When only the activity is given, lookups search its window's decor view, which is the root
    // of the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupManagerActivity_ViewBinding(AddGroupManagerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.groupMemberList = Utils.findRequiredViewAsType(source, R.id.group_member_list, "field 'groupMemberList'", RecyclerView.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", LetterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupManagerActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.editSearch = null;
    target.groupMemberList = null;
    target.letterView = null;
  }
}
