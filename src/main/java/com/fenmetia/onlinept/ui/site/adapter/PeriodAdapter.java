/*
 * Lists time periods with a unit price inside swipeable rows. A construction-time flag picks one
 * of two modes. In read-only mode rows are filled red with white text and swiping is turned off.
 * In selectable mode a tap on the row body toggles the entry's check flag and refreshes all rows.
 * The delete button hands the entry to a registered listener. Selection state lives in the
 * PeriodData.ListBean objects, and updateData and addData change the list in place.
 */
package com.fenmetia.onlinept.ui.site.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.site.PeriodData;

import java.util.List;

public class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.ViewHolder> {

    private Context context;

    private boolean isClick;

    private List<PeriodData.ListBean> dataList;

    /**
     * Read when a click happens rather than when a row is bound, so it can be set after the list
     * is shown.
     */
    protected OnItemClickListener mItemClickListener;

    public PeriodAdapter(Context context, boolean isClick, List<PeriodData.ListBean> dataList) {
        this.context = context;
        this.isClick = isClick;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public PeriodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_period, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeriodAdapter.ViewHolder viewHolder, int position) {
        PeriodData.ListBean data = dataList.get(position);
        // Joins the start and end with a dash, so a start of 8 and an end of 10 show "8-10". The
        // price is turned into text by string concatenation.
        viewHolder.tvPeriod.setText(data.getPartStart() + "-" + data.getPartEnd());
        viewHolder.tvPrice.setText(data.getUnitPrice() + "");

        if (!isClick) {

            // Read-only rows look like checked ones, and no click handlers are attached in this
            // branch.
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_red_small_corner);
            viewHolder.tvPeriod.setTextColor(context.getResources().getColor(R.color.textWhite));
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.textWhite));
            viewHolder.tvUnit.setTextColor(context.getResources().getColor(R.color.textWhite));

            // Requires the item_period root view to be a SwipeMenuLayout, otherwise this cast
            // throws ClassCastException.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) viewHolder.itemView;
            swipeMenuLayout.setSwipeEnable(false);

            return;
        }

        if (data.isCheck()) {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_red_small_corner);
            viewHolder.tvPeriod.setTextColor(context.getResources().getColor(R.color.textWhite));
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.textWhite));
            viewHolder.tvUnit.setTextColor(context.getResources().getColor(R.color.textWhite));
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_grey_small_corner);
            viewHolder.tvPeriod.setTextColor(context.getResources().getColor(R.color.textBlack));
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.textBlack));
            viewHolder.tvUnit.setTextColor(context.getResources().getColor(R.color.textBlack));
        }

        // The toggle is bound to the inner layout, so the delete view is left to its own handler.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setCheck(!data.isCheck());
                notifyDataSetChanged();
            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // Passes the row's root view along with the entry so the listener can act on
                    // that row.
                    mItemClickListener.onDeleteClick(data, viewHolder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void updateData(List<PeriodData.ListBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list rather than replacing it, then refreshes every row.
     */
    public void addData(List<PeriodData.ListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llLayout;
        TextView tvPeriod, tvPrice, tvUnit, tvDelete;

        public ViewHolder(View view) {
            super(view);

            llLayout = view.findViewById(R.id.ll_layout);
            tvPeriod = view.findViewById(R.id.tv_period);
            tvPrice = view.findViewById(R.id.tv_price);
            tvUnit = view.findViewById(R.id.tv_unit);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Receives delete requests for one period entry and the row view it came from.
     */
    public interface OnItemClickListener {
        void onDeleteClick(PeriodData.ListBean data,View view);
    }
}
