/*
 * Connects the site screen's city label, tab indicator, pager and search box to the activity's
 * fields, and wires the back and city rows to clickBack and clickLocation. Each ID is required and
 * must match the field's type. The two clickable views are kept so that unbind can remove their
 * listeners and clear every field; unbind fails if it is called twice.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeagueSiteActivity_ViewBinding implements Unbinder {
  private LeagueSiteActivity target;

  private View rlBackView;

  private View llCityView;

  @UiThread
  public LeagueSiteActivity_ViewBinding(LeagueSiteActivity target) {
    // Without a root view, IDs are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueSiteActivity_ViewBinding(final LeagueSiteActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    rlBackView = view;
    // Debouncing ignores repeat taps until the main thread resets it, so a quick double tap on
    // back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'clickLocation'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mIndicator = null;
    target.mVp = null;
    target.mEditSearch = null;

    // Listeners are removed first because their anonymous classes capture the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
