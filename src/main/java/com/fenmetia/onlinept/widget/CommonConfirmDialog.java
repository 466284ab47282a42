/*
 * Message dialog with a single confirm button. setText and setOnConfirmClick return the dialog for
 * chaining and must be called before it is first shown, since onCreate reads the text once.
 * Confirm runs the callback, if there is one, and then closes the dialog.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.onlinept.R;

public class CommonConfirmDialog extends Dialog implements View.OnClickListener {

    private String text;
    private OnClick onConfirmClick;
    private Context mContext;

    public CommonConfirmDialog(Context context) {
        super(context, R.style.baseDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_confirm);

        TextView tvText = findViewById(R.id.tv_text);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tvText.setText(text);
    }

    public CommonConfirmDialog setText(String text) {
        this.text = text;
        return this;
    }

    public CommonConfirmDialog setOnConfirmClick(OnClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    public interface OnClick {
        void click();
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is wired, so this is the only path by which the dialog's own
        // content closes it.
        if (view.getId() == R.id.tv_confirm) {
            if (onConfirmClick != null) {
                onConfirmClick.click();
            }
            dismiss();
        }
    }
}
