/*
 * Connects SellBoardActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. Each lookup takes a view ID, a field description used in the error message, and the
 * expected type. unbind nulls every field and the stored target, and a second call throws because
 * target is already null.
 */
package com.fenmetia.onlinept.ui.person.cardSell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class SellBoardActivity_ViewBinding implements Unbinder {
  private SellBoardActivity target;

  @UiThread
  public SellBoardActivity_ViewBinding(SellBoardActivity target) {
    // Uses the window's decor view as the search root for every lookup in the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellBoardActivity_ViewBinding(SellBoardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another class, so the
    // layout and these fields must match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvPosterMoney = Utils.findRequiredViewAsType(source, R.id.tv_poster_money, "field 'tvPosterMoney'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellBoardActivity target = this.target;
    // Blocks a second unbind: the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvDate = null;
    target.ivArrow = null;
    target.tvCardNum = null;
    target.tvPosterMoney = null;
    target.tvProfit = null;
    target.recyclerView = null;
    target.fl = null;
  }
}
