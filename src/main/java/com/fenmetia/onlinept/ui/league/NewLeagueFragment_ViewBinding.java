/*
 * Connects NewLeagueFragment's layout to its fields and click methods. The constructor first looks
 * up six plain views. For each of the four entry rows it then looks the view up once, casts it
 * into the fragment's field, keeps a private reference and installs a listener that calls the
 * fragment's method. The two "more" texts get listeners only, with no field. unbind() nulls every
 * fragment field, then removes each listener and drops the private references, so these views no
 * longer hold listeners that reach the fragment.
 */
package com.fenmetia.onlinept.ui.league;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.widget.MySwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

/**
 * Binds NewLeagueFragment's views and the four entry and two "more" click handlers.
 * Each click goes through a debouncing listener, so a double tap opens one screen only.
 */
public class NewLeagueFragment_ViewBinding implements Unbinder {
  private NewLeagueFragment target;

  /**
   * Kept here because the fragment's field is nulled on unbind, yet the listener still has to be
   * removed from this same view.
   */
  private View llTrainingView;

  private View llOfflineView;

  private View llVideoView;

  private View llComboView;

  private View tvMoreLeagueView;

  private View tvMoreVideoView;

  @UiThread
  public NewLeagueFragment_ViewBinding(final NewLeagueFragment target, View source) {
    this.target = target;

    // Reused for each lookup below that also takes a click method.
    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MySwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.flTraining = Utils.findRequiredViewAsType(source, R.id.fl_training, "field 'flTraining'", FrameLayout.class);
    // The message names both the field and the method, so a missing ll_training id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_training, "field 'llTraining' and method 'onTrainingClicked'");
    // castView checks the type apart from the lookup, so one found view serves both the field and
    // the listener.
    target.llTraining = Utils.castView(view, R.id.ll_training, "field 'llTraining'", LinearLayout.class);
    llTrainingView = view;
    // The listener holds the final constructor argument, not this.target, so only removing it in
    // unbind stops it from calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offline, "field 'llOffline' and method 'onOfflineClicked'");
    target.llOffline = Utils.castView(view, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    llOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onVideoClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_combo, "field 'llCombo' and method 'onComboClicked'");
    target.llCombo = Utils.castView(view, R.id.ll_combo, "field 'llCombo'", LinearLayout.class);
    llComboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComboClicked();
      }
    });
    // No fragment field exists for the "more" texts; this private reference is the only handle
    // unbind has for clearing the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_league, "method 'onMoreLeagueClicked'");
    tvMoreLeagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreLeagueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_video, "method 'onMoreVideoClicked'");
    tvMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreVideoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLeagueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.refresh = null;
    target.banner = null;
    target.rv = null;
    target.vp = null;
    target.flTraining = null;
    target.llTraining = null;
    target.llOffline = null;
    target.llVideo = null;
    target.llCombo = null;

    // Listener removal works after the fields are nulled because it goes through the private
    // references, not the fragment's fields.
    llTrainingView.setOnClickListener(null);
    llTrainingView = null;
    llOfflineView.setOnClickListener(null);
    llOfflineView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llComboView.setOnClickListener(null);
    llComboView = null;
    tvMoreLeagueView.setOnClickListener(null);
    tvMoreLeagueView = null;
    tvMoreVideoView.setOnClickListener(null);
    tvMoreVideoView = null;
  }
}
