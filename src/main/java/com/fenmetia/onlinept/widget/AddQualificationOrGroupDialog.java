/*
 * Dialog with a title, one text field, and cancel and confirm buttons. The title is given at
 * construction and applied in onCreate. Confirm runs the registered callback before the dialog
 * closes, so the callback can still read the field through getEditText. Cancel just closes it.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmetia.onlinept.R;

public class AddQualificationOrGroupDialog extends Dialog implements View.OnClickListener {

    private String title;
    private Context context;
    private EditText et;
    private OnClick onDialogClick = null;

    public AddQualificationOrGroupDialog(@NonNull Context context, String title) {
        super(context, R.style.baseDialog);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_qualification_or_group);

        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        et = findViewById(R.id.et);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvComfirm = findViewById(R.id.tv_comfirm);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(this);
        tvComfirm.setOnClickListener(this);
    }

    /**
     * Throws a NullPointerException if called before onCreate has found the field, that is, before
     * the dialog is first shown.
     */
    public String getEditText() {
        return et.getText().toString();
    }

    public AddQualificationOrGroupDialog setOnDialogClick(OnClick onDialogClick) {
        this.onDialogClick = onDialogClick;
        return this;
    }

    public interface OnClick {
        void click();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_comfirm) {
            if (onDialogClick != null) {
                onDialogClick.click();
            }
        }
        // This runs for both buttons, so either one closes the dialog. A null callback just skips
        // the confirm action.
        dismiss();
    }
}
