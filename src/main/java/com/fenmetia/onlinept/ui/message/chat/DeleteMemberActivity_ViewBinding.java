/*
 * Binds the five views of DeleteMemberActivity by resource id, and clears those fields again on
 * unbind.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class DeleteMemberActivity_ViewBinding implements Unbinder {
    private DeleteMemberActivity target;

    @UiThread
    public DeleteMemberActivity_ViewBinding(DeleteMemberActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteMemberActivity_ViewBinding(DeleteMemberActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view has a different type, so a layout
        // mismatch fails at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteMemberActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later call sees null and throws.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.etKeyword = null;
        target.recyclerView = null;
    }
}
