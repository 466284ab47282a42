/*
 * Binds the eight views SiteActivity uses, the back button, title and six menu entries, to its
 * fields, and clears them again. The one-argument constructor searches the whole window through
 * its decor view. Every lookup requires the id to be present and the view to have the stated type,
 * and puts the field name into the error otherwise, so a layout change that drops or retypes one
 * of these views fails at bind time rather than on first use. unbind nulls every field once; a
 * second call throws IllegalStateException because target is already cleared.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteActivity_ViewBinding implements Unbinder {
  private SiteActivity target;

  @UiThread
  public SiteActivity_ViewBinding(SiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteActivity_ViewBinding(SiteActivity target, View source) {
    this.target = target;

    // Each menu entry is bound as a LinearLayout, so the layout must use that type for these ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llApplyEnter = Utils.findRequiredViewAsType(source, R.id.ll_apply_enter, "field 'llApplyEnter'", LinearLayout.class);
    target.llSiteManage = Utils.findRequiredViewAsType(source, R.id.ll_site_manage, "field 'llSiteManage'", LinearLayout.class);
    target.llRentalRelease = Utils.findRequiredViewAsType(source, R.id.ll_rental_release, "field 'llRentalRelease'", LinearLayout.class);
    target.llOrderManage = Utils.findRequiredViewAsType(source, R.id.ll_order_manage, "field 'llOrderManage'", LinearLayout.class);
    target.llReleaseRecord = Utils.findRequiredViewAsType(source, R.id.ll_release_record, "field 'llReleaseRecord'", LinearLayout.class);
    target.llApplicationRecord = Utils.findRequiredViewAsType(source, R.id.ll_application_record, "field 'llApplicationRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llApplyEnter = null;
    target.llSiteManage = null;
    target.llRentalRelease = null;
    target.llOrderManage = null;
    target.llReleaseRecord = null;
    target.llApplicationRecord = null;
  }
}
