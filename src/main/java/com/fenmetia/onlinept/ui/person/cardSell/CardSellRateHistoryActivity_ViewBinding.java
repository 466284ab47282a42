/*
 * Binds CardSellRateHistoryActivity's back button, title, menu text and list to their fields by
 * id, searching either the activity's window decor view or a given root view. unbind clears all
 * four fields.
 */
package com.fenmetia.onlinept.ui.person.cardSell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CardSellRateHistoryActivity_ViewBinding implements Unbinder {
  private CardSellRateHistoryActivity target;

  @UiThread
  public CardSellRateHistoryActivity_ViewBinding(CardSellRateHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSellRateHistoryActivity_ViewBinding(CardSellRateHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class,
    // so the layout must keep these four ids with these types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardSellRateHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running a second time.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.recyclerView = null;
  }
}
