/*
 * Assigns thirteen views of ComboBuyOrderActivity from its layout by id: the title bar, the
 * combo's cover, name, note, price and reduction, the three student fields with their check
 * button, the invitation code box and the submit button. unbind sets them all back to null. A
 * binding instance binds one activity once and can be unbound once.
 */
package com.fenmetia.onlinept.ui.league.combo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

/**
 * Binds the combo buying screen's views by id. Every id is required.
 */
public class ComboBuyOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private ComboBuyOrderActivity target;

  @UiThread
  public ComboBuyOrderActivity_ViewBinding(ComboBuyOrderActivity target) {
    // Searches the window's decor view, so the content view must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboBuyOrderActivity_ViewBinding(ComboBuyOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. Fields are assigned
    // in this order, so a failure partway leaves the earlier ones set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    // The three student inputs and the invitation code box are bound as EditText, which lets the
    // activity read them with getText.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etStudentNo = Utils.findRequiredViewAsType(source, R.id.et_student_no, "field 'etStudentNo'", EditText.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboBuyOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the old layout's views, so nothing
    // keeps using them after the views are gone.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvNote = null;
    target.tvPrice = null;
    target.tvReduce = null;
    target.etRealName = null;
    target.etSchool = null;
    target.etStudentNo = null;
    target.tvAuth = null;
    target.etInviteCode = null;
    target.tvSubmit = null;
  }
}
