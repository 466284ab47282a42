/*
 * Binds each @BindView field of GroupDetailActivity to its view in the layout, and clears those
 * references again on unbind. The one-argument constructor searches the window's decor view and
 * hands off to the two-argument one, which does the eighteen lookups. unbind nulls the same
 * eighteen fields.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llViewMore = Utils.findRequiredViewAsType(source, R.id.ll_view_more, "field 'llViewMore'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
    target.swTopChat = Utils.findRequiredViewAsType(source, R.id.sw_top_chat, "field 'swTopChat'", Switch.class);
    target.tvClearRecord = Utils.findRequiredViewAsType(source, R.id.tv_clear_record, "field 'tvClearRecord'", TextView.class);
    target.ivGroupName = Utils.findRequiredViewAsType(source, R.id.iv_group_name, "field 'ivGroupName'", ImageView.class);
    target.tvDisbandGroup = Utils.findRequiredViewAsType(source, R.id.tv_disband_group, "field 'tvDisbandGroup'", TextView.class);
    target.llGroupName = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    target.llGroupNotice = Utils.findRequiredViewAsType(source, R.id.ll_group_notice, "field 'llGroupNotice'", LinearLayout.class);
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.tvAdminCount = Utils.findRequiredViewAsType(source, R.id.tv_admin_count, "field 'tvAdminCount'", TextView.class);
    target.llSetAdmin = Utils.findRequiredViewAsType(source, R.id.ll_set_admin, "field 'llSetAdmin'", LinearLayout.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvTopChat = Utils.findRequiredViewAsType(source, R.id.tv_top_chat, "field 'tvTopChat'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second call to unbind fails here. target is cleared before the fields, so every later call
    // is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so they are no longer reachable through it
    // after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llViewMore = null;
    target.tvGroupName = null;
    target.tvGroupNotice = null;
    target.swTopChat = null;
    target.tvClearRecord = null;
    target.ivGroupName = null;
    target.tvDisbandGroup = null;
    target.llGroupName = null;
    target.llGroupNotice = null;
    target.llAdmin = null;
    target.tvAdminCount = null;
    target.llSetAdmin = null;
    target.rlSwitch = null;
    target.tvTopChat = null;
    target.tvMenu = null;
  }
}
