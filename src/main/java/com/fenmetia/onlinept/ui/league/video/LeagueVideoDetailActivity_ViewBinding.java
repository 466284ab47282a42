/*
 * Binds the detail activity's fields to views in its layout by id and routes clicks on the menu
 * icon and the location row to onShareClicked and onViewClicked. unbind reverses all of it and can
 * run only once.
 */
package com.fenmetia.onlinept.ui.league.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.fenmetia.onlinept.R;

public class LeagueVideoDetailActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind, so a null here marks bindings that are already released.
   */
  private LeagueVideoDetailActivity target;
  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View menuView;
  private View locationView;

  @UiThread
  public LeagueVideoDetailActivity_ViewBinding(LeagueVideoDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueVideoDetailActivity_ViewBinding(LeagueVideoDetailActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves as both the ivMenu field and the click source for onShareClicked.
    View view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onShareClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    menuView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'tvPlayTimes'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // ll_location has no field; it is looked up only to attach the onViewClicked listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueVideoDetailActivity target = this.target;
    // A second call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity keeps no references to its layout after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvTime = null;
    target.tvPlayTimes = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.ivCollect = null;
    target.tvCollectNum = null;
    target.llCollect = null;
    target.tvVideoTitle = null;
    target.tvDesc = null;
    target.videoPlayer = null;
    target.tvComment = null;
    target.tvLocation = null;
    target.tvDistance = null;

    // Clearing the listeners stops these views from calling into the released activity.
    menuView.setOnClickListener(null);
    menuView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
