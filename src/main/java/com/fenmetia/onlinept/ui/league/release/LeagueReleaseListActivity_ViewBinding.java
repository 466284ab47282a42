/*
 * Connects LeagueReleaseListActivity to its layout: it finds the pager and seven clickable views
 * by id, assigns the pager to mVp and gives each view a click listener that calls the matching
 * activity method. Each clickable view is kept in its own field so unbind can remove its listener
 * and drop the reference. Binding happens once in the constructor, and unbind may run only once
 * after that.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueReleaseListActivity_ViewBinding implements Unbinder {
  private LeagueReleaseListActivity target;

  private View view7f0802d4;

  private View view7f080946;

  private View view7f0803c7;

  private View view7f080244;

  private View view7f0808e1;

  private View view7f080222;

  private View view7f080947;

  @UiThread
  public LeagueReleaseListActivity_ViewBinding(LeagueReleaseListActivity target) {
    // All lookups search the window's decor view, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueReleaseListActivity_ViewBinding(final LeagueReleaseListActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field or method, when the id is missing or, here, is
    // not a ViewPager.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_total, "method 'clickTotal'");
    view7f0802d4 = view;
    // Debouncing listeners ignore taps until the main thread has handled the current one, which
    // keeps a quick double tap from running a handler twice, such as opening two selection
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTotal();
      }
    });
    // ll_wait is bound although clickWait does nothing, so the layout must still contain that id.
    view = Utils.findRequiredView(source, R.id.ll_wait, "method 'clickWait'");
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWait();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'clickCheck'");
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up, "method 'clickUp'");
    view7f0808e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "method 'clickDown'");
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    view7f080947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_release, "method 'clickLocation'");
    view7f080946 = view;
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
    LeagueReleaseListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping mVp and every listener means these views no longer call into the activity.
    target.mVp = null;

    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f0808e1.setOnClickListener(null);
    view7f0808e1 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
    view7f080947.setOnClickListener(null);
    view7f080947 = null;
    view7f080946.setOnClickListener(null);
    view7f080946 = null;
  }
}
