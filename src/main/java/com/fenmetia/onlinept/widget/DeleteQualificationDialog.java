/*
 * Shows a confirm/cancel dialog whose message is fixed at construction; confirming runs the
 * callback set through setOnDeleteClick, and either button closes it.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmetia.onlinept.R;

public class DeleteQualificationDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String content;
    private OnClick onDialogClick = null;

    public interface OnClick {
        void click();
    }

    public DeleteQualificationDialog(@NonNull Context context, String content) {
        super(context, R.style.baseDialog);
        this.context = context;
        this.content = content;
    }

    /**
     * The message passed to the constructor is copied into tv_content here, when the dialog is
     * first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_qualification);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvComfirm = (TextView) findViewById(R.id.tv_comfirm);
        TextView tvContent = (TextView)findViewById(R.id.tv_content);
        tvCancel.setOnClickListener(this);
        tvComfirm.setOnClickListener(this);
        tvContent.setText(content);
    }

    public DeleteQualificationDialog setOnDeleteClick(OnClick onDialogClick){
        this.onDialogClick = onDialogClick;
        return this;
    }

    /**
     * Only the confirm id triggers the callback, which runs before dismiss; cancel only dismisses,
     * as does confirm with no callback set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_comfirm:
                if (null!= onDialogClick)
                    onDialogClick.click();
                break;
            default:
                break;
        }
        dismiss();
    }
}
