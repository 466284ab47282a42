/*
 * Looks up a back button, a title, a menu label and two frame layouts in a CoachManageActivity's
 * view tree, stores them in the activity's fields and wires three debounced click listeners to its
 * callbacks, all of which unbind later undoes. Construction must run on the UI thread after the
 * activity's layout is set. unbind works once only, because it nulls target and throws on any
 * later call.
 */
package com.fenmetia.onlinept.ui.organization;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CoachManageActivity_ViewBinding implements Unbinder {
  private CoachManageActivity target;

  /**
   * Kept so unbind can detach the back-button listener; the other two view fields serve the same
   * purpose for the two frame layouts.
   */
  private View view7f0901dd;

  private View view7f09017a;

  private View view7f090179;

  @UiThread
  public CoachManageActivity_ViewBinding(CoachManageActivity target) {
    // Binds against the window's decor view, so the activity's content view has to be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachManageActivity_ViewBinding(CoachManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // without iv_back fails here rather than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onFinishClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901dd = view;
    // DebouncingOnClickListener runs doClick for one click and ignores clicks that arrive during
    // the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_my_coach, "field 'flMyCoach' and method 'onCoachClicked'");
    target.flMyCoach = Utils.castView(view, R.id.fl_my_coach, "field 'flMyCoach'", FrameLayout.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoachClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_class, "field 'flMyClass' and method 'onClassClicked'");
    target.flMyClass = Utils.castView(view, R.id.fl_my_class, "field 'flMyClass'", FrameLayout.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachManageActivity target = this.target;
    // A second unbind call reaches this throw because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.flMyCoach = null;
    target.flMyClass = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
  }
}
