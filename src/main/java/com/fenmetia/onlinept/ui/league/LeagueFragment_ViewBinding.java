/*
 * Binds LeagueFragment's annotated fields to views found by id in its layout and wires three
 * clicks to clickLocation, onMoreClicked and clickType. The constructor fills the target's fields
 * and keeps the clickable views. unbind reverses this by nulling the fields and removing the
 * listeners, and it may run only once.
 */
package com.fenmetia.onlinept.ui.league;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeagueFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and nulled there, which is how a second unbind is detected.
   */
  private LeagueFragment target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View llLocationView;

  private View ivMoreView;

  private View llTypeView;

  @UiThread
  public LeagueFragment_ViewBinding(final LeagueFragment target, View source) {
    this.target = target;

    View view;
    // A findRequired call throws if the id is missing from the layout, naming the field in its
    // message, so a renamed id fails at bind time instead of later.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // ll_location is both a field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'clickLocation'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the next frame, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mRlModeMap = Utils.findRequiredViewAsType(source, R.id.rl_mode_map, "field 'mRlModeMap'", RelativeLayout.class);
    target.mLlModeList = Utils.findRequiredViewAsType(source, R.id.ll_mode_list, "field 'mLlModeList'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMoreClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'clickType'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueFragment target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mLlLocation = null;
    target.mTvLocation = null;
    target.mRlModeMap = null;
    target.mLlModeList = null;
    target.mIndicator = null;
    target.mVp = null;
    target.mEditSearch = null;
    target.banner = null;
    target.rlTitle = null;

    // Listeners are removed so these views stop referencing the fragment.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
