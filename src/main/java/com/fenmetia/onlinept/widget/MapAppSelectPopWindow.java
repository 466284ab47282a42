/*
 * Bottom-sheet dialog fragment offering two map apps and a cancel row. onCreateDialog inflates the
 * layout, takes the BottomSheetBehavior from the content's parent, and wires each row to call its
 * listener method, if one is set, and then hide the sheet. onStart expands the sheet so all rows
 * show at once.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmetia.onlinept.R;

/**
 * Bottom sheet choosing the map app for navigation (高德 / 百度); the listener opens it through
 * MapUtil.
 */
public class MapAppSelectPopWindow extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onGaode();

        void onBaidu();

        void onCancel();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_map_app_select, null);
        bottomSheetDialog.setContentView(view);
        // The behavior belongs to the sheet container that setContentView wraps the view in, so it
        // is looked up on the parent, not on the view itself.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        view.findViewById(R.id.tv_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onGaode();
                // Hiding through the behavior slides the sheet away, and BottomSheetDialog cancels
                // itself once the sheet reaches the hidden state.
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        view.findViewById(R.id.tv_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onBaidu();
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel fires only for this row; closing the sheet by back press or an outside
                // tap does not call it.
                if (onItemClickListener != null) onItemClickListener.onCancel();
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
