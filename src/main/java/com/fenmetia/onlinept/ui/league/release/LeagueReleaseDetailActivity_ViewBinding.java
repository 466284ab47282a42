/*
 * Binds eleven views and one click handler to LeagueReleaseDetailActivity, with rl_back routed to
 * clickBack. unbind reverses this: it sets the view fields to null, then removes the listener from
 * the one stored clickable view. It may run only once.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueReleaseDetailActivity_ViewBinding implements Unbinder {
  private LeagueReleaseDetailActivity target;

  /**
   * The back view is kept so unbind can clear its listener; no other clicks are bound.
   */
  private View view7f090447;

  @UiThread
  public LeagueReleaseDetailActivity_ViewBinding(LeagueReleaseDetailActivity target) {
    // Looks views up under the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueReleaseDetailActivity_ViewBinding(final LeagueReleaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type; the ids match the @BindView annotations on the activity's fields.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mTvPlaceType = Utils.findRequiredViewAsType(source, R.id.tv_place_type, "field 'mTvPlaceType'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.tvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'tvCoach'", TextView.class);
    target.mTvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'mTvLocationDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    view7f090447 = view;
    // Debouncing keeps quick repeat taps from each calling clickBack, each of which could start
    // the release list in the from-release case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueReleaseDetailActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mRecycler = null;
    target.mTvStatus = null;
    target.mTvResult = null;
    target.mLlDetail = null;
    target.mTvPlaceType = null;
    target.mTvLocation = null;
    target.tvCoach = null;
    target.mTvLocationDetail = null;

    // Clearing the listener drops the anonymous class that captured target.
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
  }
}
