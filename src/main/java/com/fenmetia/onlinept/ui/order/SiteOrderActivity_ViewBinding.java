/*
 * Binds the back arrow, title, tab strip and pager of the site order screen by id from the given
 * root, which defaults to the decor view. unbind clears these fields once and throws if called
 * again.
 */
package com.fenmetia.onlinept.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenmetia.onlinept.R;

public class SiteOrderActivity_ViewBinding implements Unbinder {
  private SiteOrderActivity target;

  @UiThread
  public SiteOrderActivity_ViewBinding(SiteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteOrderActivity_ViewBinding(SiteOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
