/*
 * Looks up the three views under the root view it is given and nulls them on unbind. There is only
 * the two-argument constructor, since a fragment has no window whose decor view could serve as the
 * root. findRequiredViewAsType fails if any id is missing or names another view type.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the record list, its empty view and refresh layout of PublishRecordFragment.
 */
public class PublishRecordFragment_ViewBinding implements Unbinder {
  private PublishRecordFragment target;

  @UiThread
  public PublishRecordFragment_ViewBinding(PublishRecordFragment target, View source) {
    this.target = target;

    target.rvPublishRecord = Utils.findRequiredViewAsType(source, R.id.rv_publish_record, "field 'rvPublishRecord'", RecyclerView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.rvPublishRecord = null;
    target.rlDefault = null;
    target.refresh = null;
  }
}
