/*
 * Connects the site list screen's back icon, title and RecyclerView to SiteManagerActivity's
 * fields by id, and releases them on unbind.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteManagerActivity_ViewBinding implements Unbinder {
  private SiteManagerActivity target;

  @UiThread
  public SiteManagerActivity_ViewBinding(SiteManagerActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteManagerActivity_ViewBinding(SiteManagerActivity target, View source) {
    this.target = target;

    // Lookups throw when an id is absent or has another view type, naming the field in the
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteManagerActivity target = this.target;
    // unbind may be called once. Afterwards the activity's fields are null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
