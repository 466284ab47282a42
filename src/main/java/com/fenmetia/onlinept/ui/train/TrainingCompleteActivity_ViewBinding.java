/*
 * Looks up the result views, the feeling box and both buttons of TrainingCompleteActivity and
 * assigns them to its fields; unbind sets them back to null.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the result views, the feeling box and the buttons of TrainingCompleteActivity.
 */
public class TrainingCompleteActivity_ViewBinding implements Unbinder {
  private TrainingCompleteActivity target;

  @UiThread
  public TrainingCompleteActivity_ViewBinding(TrainingCompleteActivity target) {
    // Binding against the decor view searches the activity's whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingCompleteActivity_ViewBinding(TrainingCompleteActivity target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the field when the id is missing from the layout or
    // the view is not of the cast type. initEventAndData uses these fields, so they must be bound
    // before it runs.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", TextView.class);
    target.etFeeling = Utils.findRequiredViewAsType(source, R.id.et_feeling, "field 'etFeeling'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCompleteActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDuration = null;
    target.tvKcal = null;
    target.etFeeling = null;
    target.tvSubmit = null;
    target.tvShare = null;
  }
}
