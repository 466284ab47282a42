/*
 * Looks up the activity's four bound views in a root view and stores each one in the matching
 * field. unbind later sets them back to null, and a second unbind throws.
 */
package com.fenmetia.onlinept.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the title bar, the theme and the share button of LiveShareActivity.
 */
public class LiveShareActivity_ViewBinding implements Unbinder {
  private LiveShareActivity target;

  @UiThread
  public LiveShareActivity_ViewBinding(LiveShareActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShareActivity_ViewBinding(LiveShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view is not of the named class, so
    // the layout and the fields must agree.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvShare = null;
  }
}
