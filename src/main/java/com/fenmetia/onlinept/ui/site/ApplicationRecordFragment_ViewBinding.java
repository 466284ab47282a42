/*
 * Wires the fragment's rvApplicationRecord field to the required RecyclerView with id
 * rv_application_record in the given root view, and clears that field again in unbind.
 */
package com.fenmetia.onlinept.ui.site;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class ApplicationRecordFragment_ViewBinding implements Unbinder {
    private ApplicationRecordFragment target;

    @UiThread
    public ApplicationRecordFragment_ViewBinding(ApplicationRecordFragment target, View source) {
        this.target = target;

        target.rvApplicationRecord = Utils.findRequiredViewAsType(source, R.id.rv_application_record, "field 'rvApplicationRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplicationRecordFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvApplicationRecord = null;
    }
}
