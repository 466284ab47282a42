/*
 * A confirm-or-cancel dialog with a transparent window background. Confirm runs the registered
 * callback, if any, and then closes the dialog; every other tap in this listener only closes it.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmetia.onlinept.R;

public class TrainingVideoQuitDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private OnClick onDialogClick=null;

    public TrainingVideoQuitDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.dialog_training_video_quit);

        TextView cancelText=(TextView)findViewById(R.id.tv_cancel);
        TextView comfirmText=(TextView)findViewById(R.id.tv_comfirm);

        cancelText.setOnClickListener(this);
        comfirmText.setOnClickListener(this);

    }

    /**
     * Returns this for chaining; the callback is read at tap time, so it can be set before or
     * after the dialog is shown.
     */
    public TrainingVideoQuitDialog setOnDialogClick(OnClick onDialogClick){
        this.onDialogClick=onDialogClick;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The cases have no break: confirm runs the callback and then reaches both dismiss calls,
        // and cancel reaches both as well. Calling dismiss on a dialog that is already dismissed
        // does nothing.
        switch (v.getId()){
            case R.id.tv_comfirm:
                if (onDialogClick != null) {
                    onDialogClick.click();
                }
            case  R.id.tv_cancel://取消
                dismiss();
            default:
                dismiss();
        }
    }


    public interface OnClick{
        void click();
    }
}
