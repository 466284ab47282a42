/*
 * Connects ten views of the split management screen, from the back icon to the view-order menu, to
 * SiteSplitManagerActivity's fields by view id, and sets all of them to null on unbind.
 */
package com.fenmetia.onlinept.ui.site.split;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteSplitManagerActivity_ViewBinding implements Unbinder {
  private SiteSplitManagerActivity target;

  @UiThread
  public SiteSplitManagerActivity_ViewBinding(SiteSplitManagerActivity target) {
    // Searches for the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteSplitManagerActivity_ViewBinding(SiteSplitManagerActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong view type throws, with the quoted field name
    // in the message. tv_date here is the month label, while list rows use their own tv_date
    // inside the item layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurrentRate = Utils.findRequiredViewAsType(source, R.id.tv_current_rate, "field 'tvCurrentRate'", TextView.class);
    target.llMoreRate = Utils.findRequiredViewAsType(source, R.id.ll_more_rate, "field 'llMoreRate'", LinearLayout.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.tvSplitAmount = Utils.findRequiredViewAsType(source, R.id.tv_split_amount, "field 'tvSplitAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding can be released once. target is cleared first, so a repeat call finds null and
    // throws IllegalStateException.
    SiteSplitManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each of the ten fields filled in the constructor to null, so the activity keeps no
    // stale view references after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCurrentRate = null;
    target.llMoreRate = null;
    target.tvSiteAddress = null;
    target.tvSplitAmount = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvMenu = null;
  }
}
