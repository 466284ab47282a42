/*
 * Attaches the questionnaire screen's views to the activity's fields and sends taps on the back
 * icon and the submit text to the activity's handlers. The constructor looks up each required view
 * under a root view, casts it, and stores it on the target. It also keeps the two clickable views
 * so unbind can remove their listeners later. unbind may run only once: it clears the target
 * first, so a second call throws.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class TrainingQuestionnaireActivity_ViewBinding implements Unbinder {
  private TrainingQuestionnaireActivity target;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public TrainingQuestionnaireActivity_ViewBinding(TrainingQuestionnaireActivity target) {
    // The window's decor view serves as the root here, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingQuestionnaireActivity_ViewBinding(final TrainingQuestionnaireActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onFinisClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener without going back through the cleared target.
    ivBackView = view;
    // The debouncing listener drops quick repeat taps before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinisClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingQuestionnaireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure further down still leaves the binding marked as
    // unbound.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.tvSubmit = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
