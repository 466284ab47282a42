/*
 * Binds CoachInfoAddOrEditActivity's annotated fields to the twelve views of its form and releases
 * them. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Each field is assigned by id and type, including
 * the FlexboxLayout that holds the qualification chips and the CountryCodePicker. unbind clears
 * the stored target first and then nulls all twelve fields, so a second call throws
 * IllegalStateException instead of touching the activity.
 */
package com.fenmetia.onlinept.ui.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.hbb20.CountryCodePicker;
import com.fenmetia.onlinept.R;

public class CoachInfoAddOrEditActivity_ViewBinding implements Unbinder {
    private CoachInfoAddOrEditActivity target;

    @UiThread
    public CoachInfoAddOrEditActivity_ViewBinding(CoachInfoAddOrEditActivity target) {
        // Using the decor view makes the lookup cover all of the activity's window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachInfoAddOrEditActivity_ViewBinding(CoachInfoAddOrEditActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view type makes findRequiredViewAsType throw, and the
        // quoted field text names which binding failed.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.etCoachName = Utils.findRequiredViewAsType(source, R.id.et_coach_name, "field 'etCoachName'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.ivAddQualification = Utils.findRequiredViewAsType(source, R.id.iv_add_qualification, "field 'ivAddQualification'", ImageView.class);
        target.flex = Utils.findRequiredViewAsType(source, R.id.flex, "field 'flex'", FlexboxLayout.class);
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.etCoachPhone = Utils.findRequiredViewAsType(source, R.id.et_coach_phone, "field 'etCoachPhone'", EditText.class);
        target.tvCoachGroup = Utils.findRequiredViewAsType(source, R.id.tv_coach_group, "field 'tvCoachGroup'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachInfoAddOrEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.etCoachName = null;
        target.spinner = null;
        target.ivAddQualification = null;
        target.flex = null;
        target.ccp = null;
        target.etCoachPhone = null;
        target.tvCoachGroup = null;
        target.tvSave = null;
        target.ivArrow = null;
    }
}
