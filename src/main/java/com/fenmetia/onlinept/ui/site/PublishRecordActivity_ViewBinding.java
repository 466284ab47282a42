/*
 * Binds the back icon, title, tab layout and pager of PublishRecordActivity from a root view and
 * clears them on unbind. Given only the activity, the root is its window's decor view.
 * findRequiredViewAsType fails if an id is missing or holds another view type.
 */
package com.fenmetia.onlinept.ui.site;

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

public class PublishRecordActivity_ViewBinding implements Unbinder {
  private PublishRecordActivity target;

  @UiThread
  public PublishRecordActivity_ViewBinding(PublishRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRecordActivity_ViewBinding(PublishRecordActivity target, View source) {
    // Kept so unbind knows which activity to clear.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
