/*
 * Connects PushLiveActivity's view fields to the views in its layout, routes clicks on four views
 * to its handler methods, and undoes both on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the actual lookups. Each required lookup
 * throws if the id is absent or the view has the wrong type, so the layout must contain every
 * bound id. Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.fenmetia.onlinept.ui.live;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.widget.live.FlutteringLayout;

public class PushLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private PushLiveActivity target;

  /**
   * This and the next three views are kept only so unbind can detach their click listeners.
   */
  private View ivBackView;

  private View tvSendView;

  private View tvStartView;

  private View llRootView;

  @UiThread
  public PushLiveActivity_ViewBinding(PushLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushLiveActivity_ViewBinding(final PushLiveActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler: it is found untyped first,
    // then cast for the field.
    View view;
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", GLSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Back clicks reach onBack here, the same method onBackPressed uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvViewers = Utils.findRequiredViewAsType(source, R.id.tv_viewers, "field 'tvViewers'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendMsg'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onStartLive'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // Starting the live goes through onStartLive; debouncing stops a fast double tap from running
    // it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartLive();
      }
    });
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.liveInfoView = Utils.findRequiredView(source, R.id.ll_live_info, "field 'liveInfoView'");
    target.tvSay = Utils.findRequiredViewAsType(source, R.id.tv_say, "field 'tvSay'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", FlutteringLayout.class);
    // ll_root has no field, only a click handler, so it is held solely in llRootView.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onHide'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushLiveActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds its views after unbinding.
    target.cameraPreview = null;
    target.ivBack = null;
    target.ivAvatar = null;
    target.tvAnchor = null;
    target.tvViewers = null;
    target.tvFocus = null;
    target.rvChat = null;
    target.etComment = null;
    target.tvSend = null;
    target.tvStart = null;
    target.llChat = null;
    target.tvDuration = null;
    target.liveInfoView = null;
    target.tvSay = null;
    target.ivShare = null;
    target.rlBottomBar = null;
    target.flutteringLayout = null;

    // Listeners are removed so the views stop referring back to the activity through the click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
