/*
 * Assigns the fourteen form views of ApplyEnterActivity from a root view and nulls the same
 * fourteen on unbind. They cover the contact fields, the location and group rows, the media list,
 * the certificate image, the address and the submit button. With only the activity given, the root
 * is its window's decor view. findRequiredViewAsType fails as soon as one id is missing or has a
 * different view type, so the layout must hold all of them with the listed types.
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

/**
 * Binds the form views of ApplyEnterActivity; unbind() may run only once.
 */
public class ApplyEnterActivity_ViewBinding implements Unbinder {
  private ApplyEnterActivity target;

  @UiThread
  public ApplyEnterActivity_ViewBinding(ApplyEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyEnterActivity_ViewBinding(ApplyEnterActivity target, View source) {
    // target is kept so unbind can reach the same activity later.
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // rlCertificate and ivCertificate are separate ids, so the container and the image inside it
    // are bound on their own.
    target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.etContact = null;
    target.etContactNumber = null;
    target.llLocation = null;
    target.etArea = null;
    target.llGroup = null;
    target.rvMedia = null;
    target.ivAdd = null;
    target.rlCertificate = null;
    target.ivCertificate = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.tvSubmit = null;
  }
}
