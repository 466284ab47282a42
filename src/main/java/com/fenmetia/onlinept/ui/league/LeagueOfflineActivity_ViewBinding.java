/*
 * Finds LeagueOfflineActivity's back icon, title, city row and city text under the given root and
 * stores them in the activity's fields. Binding fails at once, with the field named, if any of
 * them is absent or of another type. The city row is cast to LinearLayout, so ll_city must be that
 * class or a subclass. unbind() clears its target first, so a repeat call throws.
 */
package com.fenmetia.onlinept.ui.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the title bar and the city row of LeagueOfflineActivity.
 */
public class LeagueOfflineActivity_ViewBinding implements Unbinder {
  private LeagueOfflineActivity target;

  @UiThread
  public LeagueOfflineActivity_ViewBinding(LeagueOfflineActivity target) {
    // The decor view covers the whole window, including the content view set for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueOfflineActivity_ViewBinding(LeagueOfflineActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llCity = null;
    target.tvCity = null;
  }
}
