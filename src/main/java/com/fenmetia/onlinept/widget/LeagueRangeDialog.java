/*
 * Shows a dialog whose title is the text from setTime, which must be set before the first show
 * because onCreate reads it only once.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fenmetia.onlinept.R;

public class LeagueRangeDialog extends Dialog {

    private String time;

    public LeagueRangeDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_league_range);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(time);
    }

    /**
     * Returns this so the call chains before show.
     */
    public LeagueRangeDialog setTime(String time) {
        this.time = time;
        return this;
    }
}
