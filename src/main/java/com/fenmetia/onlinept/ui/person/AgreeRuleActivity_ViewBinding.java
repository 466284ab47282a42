/*
 * Finds AgreeRuleActivity's six views by id, assigns them to its fields and sets them back to null
 * on unbind. Click handling is set up in the activity, not here.
 */
package com.fenmetia.onlinept.ui.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class AgreeRuleActivity_ViewBinding implements Unbinder {
  private AgreeRuleActivity target;

  @UiThread
  public AgreeRuleActivity_ViewBinding(AgreeRuleActivity target) {
    // The decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeRuleActivity_ViewBinding(AgreeRuleActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvNotAgree = Utils.findRequiredViewAsType(source, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeRuleActivity target = this.target;
    // Clearing target first means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvNotAgree = null;
    target.tvAgree = null;
    target.llTips = null;
    target.tvKnow = null;
    target.llNotice = null;
  }
}
