/*
 * Binds ClassPeriodActivity's annotated fields to views in its layout and later releases them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any root it is given and assigns each field by id. unbind may be called only once: it
 * clears the target and nulls each field, and a second call throws IllegalStateException.
 */
package com.fenmetia.onlinept.ui.organization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class ClassPeriodActivity_ViewBinding implements Unbinder {
    private ClassPeriodActivity target;

    @UiThread
    public ClassPeriodActivity_ViewBinding(ClassPeriodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassPeriodActivity_ViewBinding(ClassPeriodActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type, so a layout lacking any of these six ids fails here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassPeriodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tvDate = null;
        target.ivArrow = null;
        target.recyclerView = null;
    }
}
