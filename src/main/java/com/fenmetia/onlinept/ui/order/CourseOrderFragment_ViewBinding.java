/*
 * Binds the fragment's RecyclerView field to the rv_course_order view, failing if that view is
 * missing or of the wrong type. unbind clears the field and drops the target, so a second unbind
 * throws.
 */
package com.fenmetia.onlinept.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CourseOrderFragment_ViewBinding implements Unbinder {
  private CourseOrderFragment target;

  @UiThread
  public CourseOrderFragment_ViewBinding(CourseOrderFragment target, View source) {
    this.target = target;

    target.rvCourseOrder = Utils.findRequiredViewAsType(source, R.id.rv_course_order, "field 'rvCourseOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderFragment target = this.target;
    // The target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseOrder = null;
  }
}
