/*
 * Shows a bottom sheet with delete and cancel actions and forwards each tap to an optional
 * listener. onCreateDialog inflates the content and takes the sheet's BottomSheetBehavior, which
 * onStart uses to open the sheet fully and the click handlers use to hide it.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmetia.onlinept.R;

public class DeleteBottomSheetDialog extends BottomSheetDialogFragment {
    private static final String TAG = DeleteBottomSheetDialog.class.getSimpleName();

    private BottomSheetBehavior mBehavior;
    private TextView tvDelete,tvCancel;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onDelete();
        void onCancel();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_delete_bottom_sheet, null);
        bottomSheetDialog.setContentView(view);
        // The behavior belongs to the container that setContentView placed the view in, so it can
        // only be looked up after that call.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        tvDelete = view.findViewById(R.id.tv_delete);
        tvCancel = view.findViewById(R.id.tv_cancel);
        init();
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding on start shows the whole sheet at once instead of stopping at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void init() {
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the sheet is hidden; closing happens by moving the
                // behavior to STATE_HIDDEN rather than by calling dismiss.
                if (onItemClickListener!=null) onItemClickListener.onDelete();
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null) onItemClickListener.onCancel();
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

    }

}
