/*
 * Assigns four views of LeagueCityActivity from the layout by id and sets them back to null on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.fenmetia.onlinept.ui.league.city;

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
 * Binds the title bar, located city and city list of LeagueCityActivity.
 */
public class LeagueCityActivity_ViewBinding implements Unbinder {
  private LeagueCityActivity target;

  @UiThread
  public LeagueCityActivity_ViewBinding(LeagueCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueCityActivity_ViewBinding(LeagueCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueCityActivity target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.mRecycler = null;
  }
}
