/*
 * Connects each view field of SiteManagerDetailActivity to the view with the matching id under a
 * root view, and sets those fields back to null on unbind. Binding must happen after the layout is
 * in place, because every lookup is required and throws when a view is missing or has another
 * type. The stored target shows whether the binding is still live, and unbind checks it.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SiteManagerDetailActivity_ViewBinding implements Unbinder {
  private SiteManagerDetailActivity target;

  /**
   * The decor view is the root of the window, so ids anywhere in the activity layout can be found.
   */
  @UiThread
  public SiteManagerDetailActivity_ViewBinding(SiteManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteManagerDetailActivity_ViewBinding(SiteManagerDetailActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message, so a changed id or view type shows up
    // here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSiteArea = Utils.findRequiredViewAsType(source, R.id.tv_site_area, "field 'tvSiteArea'", TextView.class);
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a second unbind call throws
    // instead of running again.
    SiteManagerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object still
    // exists.
    target.ivBack = null;
    target.tvTitle = null;
    target.etContact = null;
    target.etContactNumber = null;
    target.tvAddress = null;
    target.tvSiteArea = null;
    target.ivCertificate = null;
    target.rlCertificate = null;
    target.rvMedia = null;
    target.llGroup = null;
    target.tvSave = null;
  }
}
