/*
 * Lists days as expandable rows, each holding a nested list of time entries the user can toggle on
 * or off. The expand and select flags are written straight onto the objects passed to setData, so
 * the caller reads the choice from those same objects after the confirm callback. setData must be
 * called before the first show, because onCreate hands the list to the adapter.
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
import java.util.List;
import java.util.Locale;

public class LeagueMultiDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds the day groups, each with a timestamp, an expand flag and its time entries. Both flags
     * are changed in place on these objects.
     */
    private List<LeagueDetailActivity.TimeData> list;
    private Context mContext;
    private OnClick onConfirmClick;

    public LeagueMultiDialog(Context mContext) {
        super(mContext, R.style.baseDialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_league_multi);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        tvConfirm.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The outer adapter builds one row per day.
        recyclerView.setAdapter(new CommonAdapter<LeagueDetailActivity.TimeData>(mContext, R.layout.item_league_dialog_multi, list) {
            @Override
            protected void convert(ViewHolder holder, LeagueDetailActivity.TimeData timeData, int position) {
                // getData is treated as epoch milliseconds and formatted as year, month and day.
                // The expand flag picks the row background, the arrow icon and whether the nested
                // list is visible.
                holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(timeData.getData())))
                        .setBackgroundRes(R.id.rl_content, timeData.isExpand() ? R.drawable.shape_blue_small_corner_expand : R.drawable.shape_blue_small_corner)
                        .setBackgroundRes(R.id.tv_select, timeData.isExpand() ? R.drawable.ic_league_dialog_up : R.drawable.ic_league_dialog_down)
                        .setVisible(R.id.recycler, timeData.isExpand())
                        .setOnClickListener(R.id.rl_content, v -> {
                            // Flips this day's flag and rebinds every row, so the arrow and
                            // nested-list visibility redraw at once.
                            timeData.setExpand(!timeData.isExpand());
                            notifyDataSetChanged();
                        });
                // Each bind gives the nested list a new layout manager and adapter built from this
                // day's entries.
                RecyclerView recycler = holder.getView(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(new CommonAdapter<LeagueDetailData.DateVOSBean>(mContext, R.layout.item_league_dialog_multi_item, timeData.getList()) {
                    @Override
                    protected void convert(ViewHolder holder, LeagueDetailData.DateVOSBean dateVOSBean, int position) {
                        holder.setText(R.id.tv_time, dateVOSBean.getTime())
                                .setBackgroundRes(R.id.tv_select, dateVOSBean.isSelect() ? R.drawable.pay_s : R.drawable.pay_n)
                                .setOnClickListener(R.id.rl_content, v -> {
                                    // Only this entry is flipped and no other is cleared, so any
                                    // number of entries across all days can be selected together.
                                    dateVOSBean.setSelect(!dateVOSBean.isSelect());
                                    notifyDataSetChanged();
                                });
                    }
                });
            }
        });
    }

    public LeagueMultiDialog setData(List<LeagueDetailActivity.TimeData> list) {
        this.list = list;
        return this;
    }

    public LeagueMultiDialog setOnConfirmClick(OnClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    /**
     * Only the confirm button reacts: it runs the callback, if one is set, and then closes the
     * dialog.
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
