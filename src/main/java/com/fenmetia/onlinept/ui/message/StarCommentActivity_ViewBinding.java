/*
 * Assigns the four view fields of StarCommentActivity by finding their ids under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup is required and typed, so a missing view or a view of another type fails
 * at bind time.
 */
package com.fenmetia.onlinept.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class StarCommentActivity_ViewBinding implements Unbinder {
  private StarCommentActivity target;

  @UiThread
  public StarCommentActivity_ViewBinding(StarCommentActivity target) {
    // Uses the whole window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarCommentActivity_ViewBinding(StarCommentActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rvStatComment = Utils.findRequiredViewAsType(source, R.id.rv_stat_comment, "field 'rvStatComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarCommentActivity target = this.target;
    // A binding can be cleared once only; a second unbind call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.rvStatComment = null;
  }
}
