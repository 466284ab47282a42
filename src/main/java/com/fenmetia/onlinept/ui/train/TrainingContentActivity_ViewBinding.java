/*
 * Looks up TrainingContentActivity's title bar, camp header, introduction and graduation entries
 * and plan list, assigns them to its fields and clears them on unbind.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the header, the entries and the plan list of TrainingContentActivity.
 */
public class TrainingContentActivity_ViewBinding implements Unbinder {
  private TrainingContentActivity target;

  @UiThread
  public TrainingContentActivity_ViewBinding(TrainingContentActivity target) {
    // Binding an activity searches its window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingContentActivity_ViewBinding(TrainingContentActivity target, View source) {
    this.target = target;

    // A lookup fails with an error quoting the field when an id is absent or its view is of
    // another type. initEventAndData and onGetContent use these fields directly, so the layout
    // must provide every one of them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvGraduation = Utils.findRequiredViewAsType(source, R.id.tv_graduation, "field 'tvGraduation'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingContentActivity target = this.target;
    // Only the first unbind succeeds; a repeated one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.iv = null;
    target.tvName = null;
    target.tvSeries = null;
    target.tvDate = null;
    target.tvIntro = null;
    target.tvGraduation = null;
    // Once these are cleared, the views can no longer be reached through the activity's fields.
    target.rv = null;
  }
}
