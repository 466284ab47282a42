/*
 * Shows dictionary entries as tappable labels, each bound from DictData.getDirection(). A flag
 * fixed at construction picks one of two modes. In display mode every label is drawn filled and
 * has no tap handler. In selectable mode a tap flips the entry's check flag and redraws every row.
 * The selection is stored in the DictData objects themselves, so the caller reads choices back
 * from the list it passed in, which updateData refills in place.
 */
package com.fenmetia.onlinept.ui.site.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;

    private boolean isClick;

    /**
     * Held by reference rather than copied, so updateData's clear and refill also change the
     * caller's list.
     */
    private List<DictData> dataList;

    public CategoryAdapter(Context context, List<DictData> dataList, boolean isClick) {
        this.context = context;
        this.isClick = isClick;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_site_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, int position) {
        DictData data = dataList.get(position);
        holder.tvName.setText(data.getDirection());

        // Display mode draws every label like a checked one and returns before any listener is
        // attached.
        if (!isClick) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.textWhite));
            holder.tvName.setBackgroundResource(R.drawable.shape_red_small_corner);
            return;
        }

        if (data.isCheck()){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.textWhite));
            holder.tvName.setBackgroundResource(R.drawable.shape_red_small_corner);
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.textRed));
            holder.tvName.setBackgroundResource(R.drawable.shape_red_frame_small_corner);
        }

        // The listener captures this row's entry. Toggling it and refreshing the whole set makes
        // onBindViewHolder repaint the label, for example from red text on an outline to white
        // text on filled red.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setCheck(!data.isCheck());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Passing the same list object the adapter already holds would leave it empty, because clear
     * runs before addAll reads from it.
     */
    public void updateData(List<DictData> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
