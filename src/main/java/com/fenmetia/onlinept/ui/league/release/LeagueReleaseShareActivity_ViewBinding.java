/*
 * Binds the release-share screen's views to the activity's fields and routes three clicks to its
 * handlers, then undoes all of it on unbind. The constructor looks up each required ID in the
 * source view and casts it to the field's type. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind clears the target first, so a second call fails at once.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueReleaseShareActivity_ViewBinding implements Unbinder {
  private LeagueReleaseShareActivity target;

  private View releaseView;

  private View backView;

  private View locationView;

  @UiThread
  public LeagueReleaseShareActivity_ViewBinding(LeagueReleaseShareActivity target) {
    // With no explicit root, the window's decor view is searched, so every bound ID must be
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueReleaseShareActivity_ViewBinding(final LeagueReleaseShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // tv_release both fills a field and gets a click handler, so it is found once as a plain View,
    // then cast, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'clickRelease'");
    target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    releaseView = view;
    // Butter Knife's debouncing listener ignores repeat taps until it re-enables itself on the
    // main thread, so a quick double tap on release calls clickRelease once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelease();
      }
    });
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'clickLocation'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueReleaseShareActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvTip = null;
    target.mTvLocation = null;
    target.mTvTime = null;
    target.mTvRelease = null;
    target.mLlTime = null;
    target.mLlDetail = null;

    // Listeners are removed before the references are dropped, so the anonymous classes, which
    // hold the activity, are no longer reachable from the views.
    releaseView.setOnClickListener(null);
    releaseView = null;
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
