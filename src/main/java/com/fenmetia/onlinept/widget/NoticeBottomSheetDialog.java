package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenmetia.onlinept.R;

/**
 * Bottom sheet showing a title and a text (e.g. why a review was rejected), closed with "我知道了".
 */
public class NoticeBottomSheetDialog extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;
    private String title;
    private String content;

    public NoticeBottomSheetDialog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_notice_bottom_sheet, null);
        bottomSheetDialog.setContentView(view);
        // The content view's parent is the sheet the behavior is taken from.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the sheet closes the dialog.
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully expanded rather than at the peek height; mBehavior is set in onCreateDialog,
        // which runs before onStart.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
