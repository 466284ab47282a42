/*
 * Fills the activity's four annotated view fields from views found by id and clears them on
 * unbind. One constructor searches the window's decor view, so the content view must already be
 * set; the other searches any root it is given. Each lookup throws if the id is missing or the
 * view has another type.
 */
package com.fenmetia.onlinept.ui.league;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class LeagueTypeSelectActivity_ViewBinding implements Unbinder {
  private LeagueTypeSelectActivity target;

  @UiThread
  public LeagueTypeSelectActivity_ViewBinding(LeagueTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueTypeSelectActivity_ViewBinding(LeagueTypeSelectActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueTypeSelectActivity target = this.target;
    // unbind can run only once, because target is set to null before the fields are cleared and a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.gridView = null;
  }
}
