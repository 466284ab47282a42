/*
 * Binds the viewer room's fourteen views by id into the activity's fields and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the root it is given. unbind reads the target once and nulls its own reference first, so a
 * second call throws. It then sets each field to null, after which the activity must not touch
 * those views.
 */
package com.fenmetia.onlinept.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.widget.live.FlutteringLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binds the player, anchor bar, chat list, input row, bottom bar and heart layout of the viewer's
 * live room.
 */
public class PullLiveActivity_ViewBinding implements Unbinder {
  private PullLiveActivity target;

  @UiThread
  public PullLiveActivity_ViewBinding(PullLiveActivity target) {
    // The content view must already be set, since the decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullLiveActivity_ViewBinding(PullLiveActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or its view is of another class, so the player and
    // the heart layout must be these exact custom types or subclasses of them.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvViewers = Utils.findRequiredViewAsType(source, R.id.tv_viewers, "field 'tvViewers'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.tvSay = Utils.findRequiredViewAsType(source, R.id.tv_say, "field 'tvSay'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    // The id flutteringLayout is used exactly as declared, in camel case unlike the other ids.
    target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", FlutteringLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullLiveActivity target = this.target;
    // A cleared binding cannot be unbound twice, and the check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, and the order itself carries no meaning.
    target.videoPlayer = null;
    target.ivBack = null;
    target.ivAvatar = null;
    target.tvAnchor = null;
    target.tvViewers = null;
    target.tvFocus = null;
    target.rvChat = null;
    target.llChat = null;
    target.etComment = null;
    target.tvSend = null;
    target.llBottomBar = null;
    target.tvSay = null;
    target.ivLike = null;
    target.flutteringLayout = null;
  }
}
