/*
 * Connects TrainingDetailCommentFragment to its layout: it fills the label container and the
 * comment list fields, and routes clicks on ll_next to clickNext. unbind undoes all of this.
 */
package com.fenmetia.onlinept.ui.train;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fenmetia.onlinept.R;

public class TrainingDetailCommentFragment_ViewBinding implements Unbinder {

    private TrainingDetailCommentFragment target;

    private View llNextView;

    @UiThread
    public TrainingDetailCommentFragment_ViewBinding(TrainingDetailCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view has the wrong
        // type; the quoted text names the field in that error.
        target.mFlexLabel = Utils.findRequiredViewAsType(source, R.id.flex, "field 'mFlexLabel'", FlexboxLayout.class);
        target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerComment'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'clickNext'");
        llNextView = view;
        // DebouncingOnClickListener drops clicks that come in rapid succession, so one tap opens
        // the comment screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingDetailCommentFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mFlexLabel = null;
        target.mRecyclerComment = null;

        // Removing the listener stops the view from keeping a reference to the fragment.
        llNextView.setOnClickListener(null);
        llNextView = null;
    }
}
