/*
 * Binds TrainingVideoListActivity's header views, tab indicator and pager to its fields, and sends
 * taps on the start button and back icon to onTvStartClicked and onIvBackClicked. Every lookup is
 * required, so a layout that lacks any of these ids fails at bind time. unbind clears the fields
 * and both listeners and may run only once.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TrainingVideoListActivity_ViewBinding implements Unbinder {
  private TrainingVideoListActivity target;

  /**
   * Held only so that unbind can remove the start button's listener; view7f0901dd does the same
   * for the back icon.
   */
  private View view7f09060b;

  private View view7f0901dd;

  @UiThread
  public TrainingVideoListActivity_ViewBinding(TrainingVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingVideoListActivity_ViewBinding(final TrainingVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
    target.tvHard = Utils.findRequiredViewAsType(source, R.id.tv_hard, "field 'tvHard'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The start view is both a field and a click target, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onTvStartClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f09060b = view;
    // Taps that arrive right after one already handled are ignored, so a rapid double tap reaches
    // onTvStartClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingVideoListActivity target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBg = null;
    target.tvMin = null;
    target.tvCal = null;
    target.tvHard = null;
    target.tvPart = null;
    target.indicator = null;
    target.vp = null;
    target.tvStart = null;

    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
  }
}
