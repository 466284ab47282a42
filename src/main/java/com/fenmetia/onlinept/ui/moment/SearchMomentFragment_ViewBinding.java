/*
 * Connects the search fragment's grid and search box to the inflated layout, and releases them
 * again. The constructor looks up both views by id and fails if either one is missing or has
 * another type. unbind nulls both fields and refuses a second call, because the first call clears
 * the target reference.
 */
package com.fenmetia.onlinept.ui.moment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SearchMomentFragment_ViewBinding implements Unbinder {
  private SearchMomentFragment target;

  @UiThread
  public SearchMomentFragment_ViewBinding(SearchMomentFragment target, View source) {
    this.target = target;

    target.rvMoment = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'rvMoment'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoment = null;
    target.etSearch = null;
  }
}
