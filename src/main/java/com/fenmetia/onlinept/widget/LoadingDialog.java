/*
 * Shows a loading indicator with an optional message and no dimming of the screen behind it. The
 * views are bound in the constructor, so setMessage and setLoadingBg can be called before show.
 * dismiss stops the indicator and hides the message, so a reused dialog shows no message until it
 * is set again.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.fenmetia.onlinept.R;

public class LoadingDialog extends Dialog {

    private AVLoadingIndicatorView loadingView;
    private TextView tvMsg;
    private RelativeLayout rlLoading;

    public LoadingDialog(Context context) {
        super(context);
        // A dim amount of zero leaves the content behind the dialog undarkened.
        getWindow().setDimAmount(0f);
        setContentView(R.layout.dialog_loading);
        rlLoading = findViewById(R.id.loading_rl);
        loadingView = findViewById(R.id.loading_avi);
        tvMsg = findViewById(R.id.loading_message);
    }

    public LoadingDialog setMessage(String message) {
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText(message);
        return this;
    }

    @Override
    public void show() {
        super.show();
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
    }

    public LoadingDialog setLoadingBg(int color) {
        rlLoading.setBackgroundColor(color);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        loadingView.hide();
        // Hiding the message here stops stale text from appearing the next time the dialog is
        // shown.
        tvMsg.setVisibility(View.GONE);
    }
}
