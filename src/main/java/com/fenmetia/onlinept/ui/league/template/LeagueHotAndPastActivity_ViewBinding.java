/*
 * Binds the league hot-and-past activity's five view fields from its layout by ID with ButterKnife
 * and clears them again on unbind. The binding holds a reference to the activity from construction
 * until unbind, and unbind can succeed only once.
 */
package com.fenmetia.onlinept.ui.league.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeagueHotAndPastActivity_ViewBinding implements Unbinder {
  private LeagueHotAndPastActivity target;

  @UiThread
  public LeagueHotAndPastActivity_ViewBinding(LeagueHotAndPastActivity target) {
    // Uses the window's decor view as the search root, so the views must lie inside the activity's
    // own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueHotAndPastActivity_ViewBinding(LeagueHotAndPastActivity target, View source) {
    this.target = target;

    // Each lookup fails when the ID is missing or the view has a different type; the quoted field
    // name identifies the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueHotAndPastActivity target = this.target;
    // A second unbind throws here, because the first one cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.viewpager = null;
    target.magicIndicator = null;
  }
}
