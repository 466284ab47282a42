/*
 * Connects the layout's views to LeagueReleaseSelfActivity's fields and routes clicks on six views
 * to its handler methods; unbind undoes all of it. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id in the given source and throws if a
 * view is missing or of the wrong type. Each clickable view is kept in its own field so unbind can
 * clear its listener. Clicks pass through DebouncingOnClickListener, which ignores clicks that
 * repeat in quick succession.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueReleaseSelfActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private LeagueReleaseSelfActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; the release button is also
   * stored in the activity's mTvRelease.
   */
  private View view2131297778;

  private View view2131297351;

  private View view2131296892;

  private View view2131296855;

  private View view2131296952;

  private View view2131296951;

  @UiThread
  public LeagueReleaseSelfActivity_ViewBinding(LeagueReleaseSelfActivity target) {
    // Searches the whole window, so every bound id must appear somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueReleaseSelfActivity_ViewBinding(final LeagueReleaseSelfActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    // The release button is both a field and a click target, so it is found once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'mTvRelease' and method 'clickRelease'");
    target.mTvRelease = Utils.castView(view, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    view2131297778 = view;
    // The tap is passed straight to the activity, where clickRelease does the validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelease();
      }
    });
    target.mEditDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'mEditDetail'", EditText.class);
    target.mEditPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'mEditPeople'", EditText.class);
    target.mEditFee = Utils.findRequiredViewAsType(source, R.id.edit_fee, "field 'mEditFee'", EditText.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    // The back, location, date and time rows have no fields in the activity; only their clicks are
    // bound.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'clickLocation'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'clickDate'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_start, "method 'clickTimeStart'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTimeStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_end, "method 'clickTimeEnd'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTimeEnd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueReleaseSelfActivity target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler that touches these fields would see null.
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvTip = null;
    target.mTvLocation = null;
    target.mTvDate = null;
    target.mTvTimeStart = null;
    target.mTvTimeEnd = null;
    target.mTvRelease = null;
    target.mEditDetail = null;
    target.mEditPeople = null;
    target.mEditFee = null;
    target.mLlDetail = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back to
    // the activity.
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
