/*
 * A dialog that offers six fixed quit reasons. Tapping a reason passes that reason's string
 * resource text to the callback. The dialog never dismisses itself, so the callback has to close
 * it if needed. With no callback set, taps are ignored.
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

public class TrainingVideoQuitReasonDialog extends Dialog implements View.OnClickListener {


    private final Context mContext;
    private OnClick onDialogClick=null;

    public TrainingVideoQuitReasonDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        super.onCreate(savedInstanceState);
        // Must precede the lookups below, which find the six reason rows in this layout.
        setContentView(R.layout.dialog_training_video_quit_reason);

        TextView reason1Tv=(TextView)findViewById(R.id.reason1);
        TextView reason2Tv=(TextView)findViewById(R.id.reason2);
        TextView reason3Tv=(TextView)findViewById(R.id.reason3);
        TextView reason4Tv=(TextView)findViewById(R.id.reason4);
        TextView reason5Tv=(TextView)findViewById(R.id.reason5);
        TextView reason6Tv=(TextView)findViewById(R.id.reason6);

        reason1Tv.setOnClickListener(this);
        reason2Tv.setOnClickListener(this);
        reason3Tv.setOnClickListener(this);
        reason4Tv.setOnClickListener(this);
        reason5Tv.setOnClickListener(this);
        reason6Tv.setOnClickListener(this);
    }


    /**
     * Returns this for chaining; the value is read on each tap.
     */
    public TrainingVideoQuitReasonDialog setOnDialogClick(OnClick onDialogClick){
        this.onDialogClick=onDialogClick;
        return this;
    }

    @Override
    public void onClick(View v) {
        // One null check guards the whole switch, so without a callback no reason string is even
        // loaded.
        if(onDialogClick!=null){
            switch (v.getId()){
                // The callback receives the resolved text from the context's resources, not the
                // resource id; the six ids map in order to quit_reason_1 through quit_reason_6.
                case R.id.reason1: onDialogClick.click(mContext.getString(R.string.quit_reason_1));
                    break;
                case R.id.reason2: onDialogClick.click(mContext.getString(R.string.quit_reason_2));
                    break;
                case R.id.reason3: onDialogClick.click(mContext.getString(R.string.quit_reason_3));
                    break;
                case R.id.reason4: onDialogClick.click(mContext.getString(R.string.quit_reason_4));
                    break;
                case R.id.reason5: onDialogClick.click(mContext.getString(R.string.quit_reason_5));
                    break;
                case R.id.reason6: onDialogClick.click(mContext.getString(R.string.quit_reason_6));
                    break;
            }
        }
    }

    /**
     * Receives the text of the tapped reason.
     */
    public interface OnClick{
        void click(String text);
    }
}
