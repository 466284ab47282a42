/*
 * Links UpgradeActivity's annotated fields to its layout views and connects four of them to its
 * click methods. Both upgrade views call onUpgradeClicked, so the forced and unforced layouts
 * behave the same way. The clickable views are also kept in their own fields, so unbind can remove
 * their listeners after clearing the activity's fields. A second unbind throws because the target
 * is already null.
 */
package com.fenmetia.onlinept.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value means the bindings are gone.
   */
  private UpgradeActivity target;

  /**
   * Kept so unbind can detach the listener even after target.tvGoUpgrade has been nulled.
   */
  private View goUpgradeView;

  private View goUpgradeUnforcedView;

  private View ivSelectedView;

  private View icCancelView;

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    // Searches from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the same View object also gets a listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_upgrade, "field 'tvGoUpgrade' and method 'onUpgradeClicked'");
    target.tvGoUpgrade = Utils.castView(view, R.id.tv_go_upgrade, "field 'tvGoUpgrade'", TextView.class);
    goUpgradeView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its posted reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeClicked();
      }
    });
    // The layout containers get fields only and no listener.
    target.llForced = Utils.findRequiredViewAsType(source, R.id.ll_forced, "field 'llForced'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_upgrade_unforced, "field 'tvGoUpgradeUnforced' and method 'onUpgradeClicked'");
    target.tvGoUpgradeUnforced = Utils.castView(view, R.id.tv_go_upgrade_unforced, "field 'tvGoUpgradeUnforced'", TextView.class);
    goUpgradeUnforcedView = view;
    // This calls the same method as the forced button, so both layouts open the same store page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onIvSelectedClicked'");
    target.ivSelected = Utils.castView(view, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    ivSelectedView = view;
    // Each tap goes to onIvSelectedClicked, which flips the ignore flag and swaps the icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSelectedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cancel, "field 'icCancel' and method 'onIcCancelClicked'");
    target.icCancel = Utils.castView(view, R.id.ic_cancel, "field 'icCancel'", ImageView.class);
    icCancelView = view;
    // Routes cancel through onIcCancelClicked and from there to onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIcCancelClicked();
      }
    });
    target.llUnforced = Utils.findRequiredViewAsType(source, R.id.ll_unforced, "field 'llUnforced'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoUpgrade = null;
    target.llForced = null;
    target.tvGoUpgradeUnforced = null;
    target.ivSelected = null;
    target.icCancel = null;
    target.llUnforced = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping a
    // reference to the activity.
    goUpgradeView.setOnClickListener(null);
    goUpgradeView = null;
    goUpgradeUnforcedView.setOnClickListener(null);
    goUpgradeUnforcedView = null;
    ivSelectedView.setOnClickListener(null);
    ivSelectedView = null;
    icCancelView.setOnClickListener(null);
    icCancelView = null;
  }
}
