/*
 * Fills MyCardPackageActivity's title bar views, refresh layout and card list from a root view and
 * nulls them on unbind. The one-argument constructor uses the activity's decor view as that root.
 * findRequiredViewAsType fails when an id is missing or bound to another view type, so all five
 * ids must exist in the layout.
 */
package com.fenmetia.onlinept.ui.person.cardPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the title bar and the card list of MyCardPackageActivity.
 */
public class MyCardPackageActivity_ViewBinding implements Unbinder {
  private MyCardPackageActivity target;

  @UiThread
  public MyCardPackageActivity_ViewBinding(MyCardPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardPackageActivity_ViewBinding(MyCardPackageActivity target, View source) {
    this.target = target;

    // These are the fields the activity marks with BindView; the quoted names appear in the
    // failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws rather than clearing the activity twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
