/*
 * Binds MessageFragment's two count labels and two entry rows from a given root view and nulls
 * them on unbind. Only the two-argument constructor exists, so the caller must supply the
 * fragment's inflated view; calling unbind a second time throws.
 */
package com.fenmetia.onlinept.ui.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class MessageFragment_ViewBinding implements Unbinder {

  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.tvStatCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_stat_comment_count, "field 'tvStatCommentCount'", TextView.class);
    target.llStatComment = Utils.findRequiredViewAsType(source, R.id.ll_stat_comment, "field 'llStatComment'", LinearLayout.class);
    target.tvSystemMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_system_message_count, "field 'tvSystemMessageCount'", TextView.class);
    target.llSystemMessage = Utils.findRequiredViewAsType(source, R.id.ll_system_message, "field 'llSystemMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.tvStatCommentCount = null;
    target.llStatComment = null;
    target.tvSystemMessageCount = null;
    target.llSystemMessage = null;
  }
}
