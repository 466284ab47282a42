/*
 * Links each view field of MomentDetailActivity to the view with the matching id and wires one
 * click handler. The rl_menu view is both stored in a field and given a listener that calls the
 * activity's clickMenu. The listener's view is kept in view7f090459 so unbind can detach it after
 * setting every field to null. Lookups fail when an id is missing or the view has another type.
 * unbind may run only once.
 */
package com.fenmetia.onlinept.ui.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.youth.banner.Banner;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View view7f090459;

  @UiThread
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    // Scratch holder for views that need more than one step, here the menu view that gets both a
    // field and a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    // The layout id is ic_play while the field is ivPlay, and the error text names the field.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ic_play, "field 'ivPlay'", ImageView.class);
    // A third-party Banner view is bound the same way as the platform views.
    target.bannerMoment = Utils.findRequiredViewAsType(source, R.id.banner_moment, "field 'bannerMoment'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.ivSendStar = Utils.findRequiredViewAsType(source, R.id.iv_send_star, "field 'ivSendStar'", ImageView.class);
    target.llSendStar = Utils.findRequiredViewAsType(source, R.id.ll_send_star, "field 'llSendStar'", LinearLayout.class);
    target.ivSendCollection = Utils.findRequiredViewAsType(source, R.id.iv_send_collection, "field 'ivSendCollection'", ImageView.class);
    target.llSendCollection = Utils.findRequiredViewAsType(source, R.id.ll_send_collection, "field 'llSendCollection'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    target.ivAgency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'ivAgency'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // Found as a plain View first because it is used twice. The description names both the field
    // and the method so an error points to either.
    view = Utils.findRequiredView(source, R.id.rl_menu, "field 'rlMenu' and method 'clickMenu'");
    // castView checks the type separately, so a wrong type and a missing id give distinct errors.
    target.rlMenu = Utils.castView(view, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    view7f090459 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so clickMenu does not run twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured at bind time. unbind removes this listener, so the call cannot
        // reach a released activity.
        target.clickMenu();
      }
    });
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.nsvMoment = Utils.findRequiredViewAsType(source, R.id.nsv_moment, "field 'nsvMoment'", NestedScrollView.class);
    // The layout id ll_send_view maps to the field llsend.
    target.llsend = Utils.findRequiredViewAsType(source, R.id.ll_send_view, "field 'llsend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvFocus = null;
    target.ivPlay = null;
    target.bannerMoment = null;
    target.tvContent = null;
    target.ivStar = null;
    target.llStar = null;
    target.llComment = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.tvTime = null;
    target.rvComment = null;
    target.etComment = null;
    target.ivSendStar = null;
    target.llSendStar = null;
    target.ivSendCollection = null;
    target.llSendCollection = null;
    target.tvSend = null;
    target.ivFocus = null;
    target.llFocus = null;
    target.ivAgency = null;
    target.ivGender = null;
    target.ivMessage = null;
    target.rlMenu = null;
    target.tvStar = null;
    target.tvComment = null;
    target.nsvMoment = null;
    target.llsend = null;

    // The listener holds the activity through its closure. Removing it releases that reference,
    // and the field is then cleared as well.
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
  }
}
