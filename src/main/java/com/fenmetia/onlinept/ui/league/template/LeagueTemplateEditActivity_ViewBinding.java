/*
 * Connects LeagueTemplateEditActivity to its layout. The constructor looks up each required view
 * by id, stores the view fields on the activity and attaches a debounced click listener that calls
 * one of the six click handlers. unbind reverses this by clearing the fields and the listeners,
 * and it may be called only once.
 */
package com.fenmetia.onlinept.ui.league.template;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;
import com.youth.banner.Banner;

public class LeagueTemplateEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private LeagueTemplateEditActivity target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View viewRlTitleDelete;

  private View viewRlBack;

  private View viewLlType;

  private View viewTvSave;

  private View viewRlDelete;

  private View viewRlInsert;

  @UiThread
  public LeagueTemplateEditActivity_ViewBinding(LeagueTemplateEditActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueTemplateEditActivity_ViewBinding(LeagueTemplateEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'mEditDesc'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    View view;
    // rl_title_delete is both a field and a click target, so it is looked up once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_title_delete, "field 'mRlTitleDelete' and method 'clickTitleDelete'");
    target.mRlTitleDelete = Utils.castView(view, R.id.rl_title_delete, "field 'mRlTitleDelete'", RelativeLayout.class);
    viewRlTitleDelete = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks on bound views, which keeps a quick
    // double tap from running a handler such as clickSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitleDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickBack'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'clickType'");
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'clickDelete'");
    viewRlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insert, "method 'clickInsert'");
    viewRlInsert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInsert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueTemplateEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTvDefault = null;
    target.mBanner = null;
    target.mEditName = null;
    target.mEditDesc = null;
    target.mTvType = null;
    target.mRlTitleDelete = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewRlTitleDelete.setOnClickListener(null);
    viewRlTitleDelete = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewRlDelete.setOnClickListener(null);
    viewRlDelete = null;
    viewRlInsert.setOnClickListener(null);
    viewRlInsert = null;
  }
}
