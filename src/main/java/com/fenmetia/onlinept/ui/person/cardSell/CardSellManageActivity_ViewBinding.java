/*
 * Connects CardSellManageActivity to its layout. The constructor looks up each of the twelve
 * annotated views by id and casts it into the matching field. unbind later sets all of those
 * fields back to null, after which this binding cannot be used again.
 */
package com.fenmetia.onlinept.ui.person.cardSell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class CardSellManageActivity_ViewBinding implements Unbinder {
  private CardSellManageActivity target;

  @UiThread
  public CardSellManageActivity_ViewBinding(CardSellManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSellManageActivity_ViewBinding(CardSellManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the quoted text, if the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes any of
    // these ids therefore breaks the screen at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvCurrentRate = Utils.findRequiredViewAsType(source, R.id.tv_current_rate, "field 'tvCurrentRate'", TextView.class);
    target.tvMoreRate = Utils.findRequiredViewAsType(source, R.id.tv_more_rate, "field 'tvMoreRate'", TextView.class);
    target.tvCopyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvSharePoster = Utils.findRequiredViewAsType(source, R.id.tv_share_poster, "field 'tvSharePoster'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvCardSellAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_sell_amount, "field 'tvCardSellAmount'", TextView.class);
    target.tvCardSellProfit = Utils.findRequiredViewAsType(source, R.id.tv_card_sell_profit, "field 'tvCardSellProfit'", TextView.class);
    target.tvMoreRecord = Utils.findRequiredViewAsType(source, R.id.tv_more_record, "field 'tvMoreRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call finds null and throws instead of
    // touching the activity again. After unbind, the activity's view fields must not be used.
    CardSellManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvCurrentRate = null;
    target.tvMoreRate = null;
    target.tvCopyInviteCode = null;
    target.tvInviteCode = null;
    target.tvSharePoster = null;
    target.tvCardNum = null;
    target.tvCardSellAmount = null;
    target.tvCardSellProfit = null;
    target.tvMoreRecord = null;
  }
}
