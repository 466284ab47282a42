/*
 * Binds LeagueOrderActivity's layout views to its fields by id under a root view. Clicks on the
 * back view and the commit view go through debounced listeners to clickBack and clickOrder, and
 * unbind() undoes all of it once.
 */
package com.fenmetia.onlinept.ui.league.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); a null here marks the bindings as already
   * cleared.
   */
  private LeagueOrderActivity target;

  /**
   * rlBackView and tvCommitView hold the two clickable views, so unbind() can remove their
   * listeners after the activity's fields are nulled.
   */
  private View rlBackView;

  private View tvCommitView;

  @UiThread
  public LeagueOrderActivity_ViewBinding(LeagueOrderActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueOrderActivity_ViewBinding(final LeagueOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so a layout change shows up here at bind time.
    target.mImgv = Utils.findRequiredViewAsType(source, R.id.imgv, "field 'mImgv'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'mTvCoach'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'clickBack'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.tvComboName = Utils.findRequiredViewAsType(source, R.id.tv_combo_name, "field 'tvComboName'", TextView.class);
    target.llCombo = Utils.findRequiredViewAsType(source, R.id.ll_combo, "field 'llCombo'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'clickOrder'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debounced, so a rapid second tap on commit does not call clickOrder again before the next
    // main-thread post, which keeps one tap from sending the order request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrder();
      }
    });
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'tvAgency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgv = null;
    target.mTvName = null;
    target.mTvCoach = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mRecyclerView = null;
    target.mTvPrice = null;
    target.rlBack = null;
    target.tvComboName = null;
    target.llCombo = null;
    target.tvCommit = null;
    target.tvAgency = null;

    // Removing the listeners drops their captured reference to target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
