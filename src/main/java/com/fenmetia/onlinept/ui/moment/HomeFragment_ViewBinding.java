/*
 * Fills HomeFragment's tab layout, pager and search container fields from a root view the caller
 * passes. It also attaches a debounced click handler that calls the fragment's publish method. The
 * publish view is kept in a field so unbind can detach that handler. unbind nulls the view fields
 * and the listener, and throws if called twice.
 */
package com.fenmetia.onlinept.ui.moment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab layout, pager and search container of HomeFragment, and routes the publish
 * button to onPublishClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can remove the click listener, since the fragment has no field for this
   * view.
   */
  private View ivPublishView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_home, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_home, "field 'viewPager'", ViewPager.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Looked up untyped because only a click target is needed here, not a typed field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onPublishClicked'");
    ivPublishView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap calls onPublishClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.llSearch = null;

    // Detaches the anonymous listener so the view no longer holds a reference to the fragment
    // through it.
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
