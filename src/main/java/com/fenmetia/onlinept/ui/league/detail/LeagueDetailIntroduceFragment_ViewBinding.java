/*
 * Finds the description TextView for LeagueDetailIntroduceFragment under a root view by id,
 * throwing if it is absent or of another type, and clears the field again in unbind.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueDetailIntroduceFragment_ViewBinding implements Unbinder {
  private LeagueDetailIntroduceFragment target;

  @UiThread
  public LeagueDetailIntroduceFragment_ViewBinding(LeagueDetailIntroduceFragment target,
      View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDetailIntroduceFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
  }
}
