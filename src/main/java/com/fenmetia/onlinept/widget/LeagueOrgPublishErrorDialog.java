/*
 * Shows a dialog with a title and one button. Any click routed to this listener closes it, and a
 * click on the check button first runs the optional callback.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmetia.onlinept.R;

import java.util.List;

public class LeagueOrgPublishErrorDialog extends Dialog implements View.OnClickListener {

    /**
     * Set in the constructor and shown in onCreate.
     */
    private String title;
    private OnClick onDialogClick = null;

    public LeagueOrgPublishErrorDialog(@NonNull Context context, String title) {
        super(context, R.style.baseDialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_league_org_publish_error);

        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvButton = findViewById(R.id.tv_check);

        tvTitle.setText(title);

        tvButton.setOnClickListener(this);

    }

    public LeagueOrgPublishErrorDialog setOnDialogClick(OnClick onDialogClick) {
        this.onDialogClick = onDialogClick;
        return this;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_check) {
            if (onDialogClick != null) {
                onDialogClick.click();
            }
        }
        // This call sits outside the id check, so every view wired to this listener closes the
        // dialog.
        dismiss();
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    public interface OnClick {
        void click();
    }

}
