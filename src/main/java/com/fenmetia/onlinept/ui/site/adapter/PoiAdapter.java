/*
 * Lists address suggestions, showing each PoiData's text and detailed address. A tap anywhere on a
 * row passes that PoiData to the listener registered with setOnItemClickListener. If no listener
 * is set, taps do nothing. updateData swaps in new results by refilling the held list in place and
 * refreshing every row.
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
import com.fenmetia.onlinept.model.bean.site.PoiData;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {

    private Context context;

    /**
     * Stored by reference, so updateData changes the caller's list object too.
     */
    private List<PoiData> dataList;

    protected OnItemClickListener mItemClickListener;

    public PoiAdapter(Context context, List<PoiData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public PoiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoiAdapter.ViewHolder holder, int position) {
        PoiData data = dataList.get(position);
        holder.tvPoi.setText(data.getText());
        holder.tvAddress.setText(data.getDetailAddress());

        // Each bind installs a new listener capturing this row's PoiData, so a recycled holder
        // reports its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Passing the list the adapter already holds would empty it, because clear runs first.
     */
    public void updateData(List<PoiData> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPoi, tvAddress;
        View divider;

        public ViewHolder(View view) {
            super(view);

            tvPoi = view.findViewById(R.id.tv_poi);
            tvAddress = view.findViewById(R.id.tv_address);
            divider = view.findViewById(R.id.divider);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Called with the tapped suggestion.
     */
    public interface OnItemClickListener {
        void onItemClick(PoiData poiData);
    }
}
