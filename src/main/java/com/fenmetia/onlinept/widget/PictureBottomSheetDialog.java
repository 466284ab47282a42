/*
 * Bottom-sheet dialog fragment offering a picture row, a video row and a cancel row.
 * onCreateDialog inflates the layout and keeps the sheet's BottomSheetBehavior, taken from the
 * content's parent. The two choice rows call the matching listener method when one is set, and
 * every row then hides the sheet. onStart expands it so all rows are visible.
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
 * Bottom sheet for publishing a moment: pick pictures, pick a video, or cancel.
 */
public class PictureBottomSheetDialog extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;

    /**
     * Not kept across recreation: after a rotation the re-created fragment has no listener, so the
     * choice rows only close the sheet.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onPicure();

        void onVideo();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_picture_bottom_sheet, null);
        bottomSheetDialog.setContentView(view);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        view.findViewById(R.id.tv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onPicure();
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        view.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onVideo();
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to the listener; it only hides the sheet.
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding in onStart, after the dialog is shown, keeps a tall layout from stopping at
        // the peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
