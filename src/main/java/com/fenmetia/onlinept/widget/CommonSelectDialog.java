/*
 * Shows a two-button choice dialog with a title, configured through chained setters that store the
 * title, button texts and click callbacks before the dialog is shown. onCreate copies those stored
 * values into the layout's views once, and onClick runs the matching callback, if one is set,
 * before closing the dialog.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.onlinept.R;

public class CommonSelectDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private String title,rightText,leftText;
    private OnClick onRightClick,onLeftClick;

    public interface OnClick {
        void click();
    }

    public CommonSelectDialog(Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }


    /**
     * Runs when the dialog is first created, so the title and button texts must be set before it
     * is shown; setter calls made afterwards change only the fields, not the visible text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_select);
        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        TextView tvLeft = (TextView)findViewById(R.id.tv_left);
        TextView tvRight = (TextView)findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvTitle.setText(title);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
    }
    public CommonSelectDialog setTitle(String title){
        this.title = title;
        return this;
    }

    public CommonSelectDialog setLeftText(String text){
        this.leftText = text;
        return this;
    }

    public CommonSelectDialog setRightText(String text){
        this.rightText = text;
        return this;
    }

    public CommonSelectDialog setOnLeftClick(OnClick onLeftClick){
        this.onLeftClick = onLeftClick;
        return this;
    }

    public CommonSelectDialog setOnRightClick(OnClick onRightClick){
        this.onRightClick = onRightClick;
        return this;
    }



    /**
     * Only the two buttons registered in onCreate reach here; each runs its callback and then
     * closes the dialog, and a button with no callback registered just closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:

                if (null!=onLeftClick)
                    onLeftClick.click();
                this.dismiss();
                break;
            case R.id.tv_right:
                if (null!=onRightClick)
                    onRightClick.click();
                this.dismiss();
                break;
        }
    }
}
