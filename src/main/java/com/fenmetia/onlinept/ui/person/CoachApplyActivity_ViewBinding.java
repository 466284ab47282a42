/*
 * Binds CoachApplyActivity's views and click handlers by id and clears them again. The constructor
 * looks up each required view, throwing when an id is missing or the view has the wrong type, and
 * stores it in the activity's field. It also wraps the apply, reapply and back clicks in
 * debouncing listeners that call the activity's handler methods. unbind may run only once after
 * construction: it nulls the fields and removes the three listeners.
 */
package com.fenmetia.onlinept.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CoachApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CoachApplyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewApply;

  private View viewReapply;

  private View viewBack;

  @UiThread
  public CoachApplyActivity_ViewBinding(CoachApplyActivity target) {
    // Searches for ids under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachApplyActivity_ViewBinding(final CoachApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etOrgName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etOrgName'", EditText.class);
    target.etLeagueDesc = Utils.findRequiredViewAsType(source, R.id.et_league_desc, "field 'etLeagueDesc'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rbY = Utils.findRequiredViewAsType(source, R.id.rb_y, "field 'rbY'", RadioButton.class);
    target.rbN = Utils.findRequiredViewAsType(source, R.id.rb_n, "field 'rbN'", RadioButton.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.llSiteDetail = Utils.findRequiredViewAsType(source, R.id.ll_site_detail, "field 'llSiteDetail'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The description string names the field and the handler, and appears in the exception thrown
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onApplyClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewApply = view;
    // Debouncing listeners drop rapid repeat clicks, so a double tap on apply starts one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reapply, "field 'tvReapply' and method 'onReApplyClicked'");
    target.tvReapply = Utils.castView(view, R.id.tv_reapply, "field 'tvReapply'", TextView.class);
    viewReapply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReApplyClicked();
      }
    });
    // iv_back has no field in the activity, only its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachApplyActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.etOrgName = null;
    target.etLeagueDesc = null;
    target.etPhone = null;
    target.rbY = null;
    target.rbN = null;
    target.etAddress = null;
    target.rvMedia = null;
    target.llSiteDetail = null;
    target.radioGroup = null;
    target.tvApply = null;
    target.tvReapply = null;

    // Removing the listeners drops their references to the activity.
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewReapply.setOnClickListener(null);
    viewReapply = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
