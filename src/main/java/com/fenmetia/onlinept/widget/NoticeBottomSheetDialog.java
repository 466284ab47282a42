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

    /**
     * The framework re-creates the sheet with this one after a rotation or a process restore; the
     * title and the text come back from the arguments.
     */
    public NoticeBottomSheetDialog() {
    }

    public NoticeBottomSheetDialog(String title, String content) {
        Bundle args = new Bundle();
        args.putString("bundle_title", title);
        args.putString("bundle_content", content);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("bundle_title");
        content = getArguments().getString("bundle_content");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_notice_bottom_sheet, null);
        bottomSheetDialog.setContentView(view);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
