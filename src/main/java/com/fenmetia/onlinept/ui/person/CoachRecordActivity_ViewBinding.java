/*
 * Wires the view fields of CoachRecordActivity to views in its layout. The constructor looks up
 * each id in the source view and casts the result to the field's type, and unbind clears every
 * field again. The one-argument constructor uses the activity window's decor view as the source,
 * so the content view must already be set when it runs.
 */
package com.fenmetia.onlinept.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CoachRecordActivity_ViewBinding implements Unbinder {
  private CoachRecordActivity target;

  @UiThread
  public CoachRecordActivity_ViewBinding(CoachRecordActivity target) {
    // Delegates with the decor view, which holds the whole window hierarchy and so every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachRecordActivity_ViewBinding(CoachRecordActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception that Utils raises when the id is
    // missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llRecordList = Utils.findRequiredViewAsType(source, R.id.ll_record_list, "field 'llRecordList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachRecordActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the binding keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.tvStatus = null;
    target.tvMsg = null;
    target.tvSubmitTime = null;
    target.tvName = null;
    target.ivVoucher = null;
    target.recyclerView = null;
    target.llRecordList = null;
  }
}
