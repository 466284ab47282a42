/*
 * Assigns LeagueOrgErrorActivity's back button, title and list from its layout by id, and sets
 * them back to null on unbind.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the title bar and conflict list of LeagueOrgErrorActivity.
 */
public class LeagueOrgErrorActivity_ViewBinding implements Unbinder {
  private LeagueOrgErrorActivity target;

  @UiThread
  public LeagueOrgErrorActivity_ViewBinding(LeagueOrgErrorActivity target) {
    // The default source is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueOrgErrorActivity_ViewBinding(LeagueOrgErrorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrgErrorActivity target = this.target;
    // Only the first unbind clears the fields. A repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three fields are cleared after target, so the check above guards them.
    target.ivBack = null;
    target.tvTitle = null;
    target.mRecycler = null;
  }
}
