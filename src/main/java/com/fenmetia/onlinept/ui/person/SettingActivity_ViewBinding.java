/*
 * Links SettingActivity's annotated view fields to the views in its layout by id, and clears them
 * on unbind. No click listeners are attached here; the activity sets its own in initEventAndData.
 */
package com.fenmetia.onlinept.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws at once, naming the
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSecurite = Utils.findRequiredViewAsType(source, R.id.ll_securite, "field 'llSecurite'", LinearLayout.class);
    target.tvAboutNote = Utils.findRequiredViewAsType(source, R.id.tv_about_note, "field 'tvAboutNote'", TextView.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.llHotline = Utils.findRequiredViewAsType(source, R.id.ll_hotline, "field 'llHotline'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llSecurite = null;
    target.tvAboutNote = null;
    target.llAbout = null;
    target.llHotline = null;
  }
}
