/*
 * Assigns six views of LeagueOrgShareListActivity from its layout by id and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the view it is given.
 */
package com.fenmetia.onlinept.ui.league.organization;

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

/**
 * Binds the title bar, city, search box and site list of LeagueOrgShareListActivity.
 */
public class LeagueOrgShareListActivity_ViewBinding implements Unbinder {
  private LeagueOrgShareListActivity target;

  @UiThread
  public LeagueOrgShareListActivity_ViewBinding(LeagueOrgShareListActivity target) {
    // The content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueOrgShareListActivity_ViewBinding(LeagueOrgShareListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another class. Fields set
    // before a failure stay set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Bound as an EditText under id R.id.et.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // Bound as a RecyclerView under id R.id.rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrgShareListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so that nothing keeps a view from a layout that has been torn
    // down.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvCity = null;
    target.et = null;
    target.rv = null;
  }
}
