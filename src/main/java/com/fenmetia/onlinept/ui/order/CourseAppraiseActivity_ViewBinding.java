/*
 * Binds the course appraisal screen's views to the activity's fields and routes their clicks to
 * the activity. The constructor looks up each view by id under the given root view. The five score
 * images call target.onClick and the submit view calls target.submit, each through a debouncing
 * listener. Each clickable view is also kept here, so that unbind can null the activity's fields,
 * detach every listener and drop these references.
 */
package com.fenmetia.onlinept.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fenmetia.onlinept.R;

public class CourseAppraiseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings are already cleared.
   */
  private CourseAppraiseActivity target;

  /**
   * Kept only so that unbind can detach the listener; the activity's ivScore1 field is nulled
   * separately.
   */
  private View ivScore1Click;

  private View ivScore2Click;

  private View ivScore3Click;

  private View ivScore4Click;

  private View ivScore5Click;

  /**
   * The submit view has no field in the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  private View tvSubmitClick;

  @UiThread
  public CourseAppraiseActivity_ViewBinding(CourseAppraiseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAppraiseActivity_ViewBinding(final CourseAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is absent or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_score_1, "field 'ivScore1' and method 'onClick'");
    target.ivScore1 = Utils.castView(view, R.id.iv_score_1, "field 'ivScore1'", ImageView.class);
    ivScore1Click = view;
    // The debouncing listener ignores clicks that come too soon after an earlier one. All five
    // score images call the same onClick, so only the view passed in tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_score_2, "field 'ivScore2' and method 'onClick'");
    target.ivScore2 = Utils.castView(view, R.id.iv_score_2, "field 'ivScore2'", ImageView.class);
    ivScore2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_score_3, "field 'ivScore3' and method 'onClick'");
    target.ivScore3 = Utils.castView(view, R.id.iv_score_3, "field 'ivScore3'", ImageView.class);
    ivScore3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_score_4, "field 'ivScore4' and method 'onClick'");
    target.ivScore4 = Utils.castView(view, R.id.iv_score_4, "field 'ivScore4'", ImageView.class);
    ivScore4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_score_5, "field 'ivScore5' and method 'onClick'");
    target.ivScore5 = Utils.castView(view, R.id.iv_score_5, "field 'ivScore5'", ImageView.class);
    ivScore5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.flex = Utils.findRequiredViewAsType(source, R.id.flex, "field 'flex'", FlexboxLayout.class);
    // Only the click is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAppraiseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivScore1 = null;
    target.ivScore2 = null;
    target.ivScore3 = null;
    target.ivScore4 = null;
    target.ivScore5 = null;
    target.etContent = null;
    target.rvMedia = null;
    target.flex = null;

    // Removing each listener stops these views from holding anonymous listeners that refer to the
    // activity.
    ivScore1Click.setOnClickListener(null);
    ivScore1Click = null;
    ivScore2Click.setOnClickListener(null);
    ivScore2Click = null;
    ivScore3Click.setOnClickListener(null);
    ivScore3Click = null;
    ivScore4Click.setOnClickListener(null);
    ivScore4Click = null;
    ivScore5Click.setOnClickListener(null);
    ivScore5Click = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
