/*
 * Shows one day's time entries, with the day's date as the title, and lets the user toggle each
 * entry. Selections are written onto the entries of the object passed to setData, which must be
 * set before the first show. Confirm runs the optional callback and then closes the dialog.
 */
package com.fenmetia.onlinept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailData;
import com.fenmetia.onlinept.ui.league.detail.LeagueDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LeagueSingleDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplies the timestamp used for the title and the entries for the list. Their select flags
     * are changed in place.
     */
    private LeagueDetailActivity.TimeData timeData;
    private Context mContext;
    private OnClick onConfirmClick;

    public LeagueSingleDialog(Context mContext) {
        super(mContext, R.style.baseDialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_league_single);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        // getData is read as epoch milliseconds and formatted as year, month and day.
        tvTitle.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(timeData.getData())));
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new CommonAdapter<LeagueDetailData.DateVOSBean>(mContext, R.layout.item_league_dialog_single, timeData.getList()) {
            @Override
            protected void convert(ViewHolder holder, LeagueDetailData.DateVOSBean dateVOSBean, int position) {
                // The icon shown on each entry follows its select flag.
                holder.setText(R.id.tv_time, dateVOSBean.getTime())
                        .setBackgroundRes(R.id.tv_select, dateVOSBean.isSelect() ? R.drawable.ic_league_dialog_s : R.drawable.ic_league_dialog_n)
                        .setOnClickListener(R.id.rl_content, v -> {
                            // Flips only this entry and rebinds the list, so more than one entry
                            // can be selected.
                            dateVOSBean.setSelect(!dateVOSBean.isSelect());
                            notifyDataSetChanged();
                        });
            }
        });
    }

    public LeagueSingleDialog setData(LeagueDetailActivity.TimeData timeData) {
        this.timeData = timeData;
        return this;
    }

    public LeagueSingleDialog setOnConfirmClick(OnClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    /**
     * Clicks other than on confirm leave the dialog open. Confirm runs the callback before
     * dismissing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (onConfirmClick != null) {
                onConfirmClick.click();
            }
            dismiss();
        }
    }

    public interface OnClick {
        void click();
    }
}
