/*
 * Shows a grid of images, loading each string in the list through Glide into the row's main
 * ImageView. Every row is a plain preview: binding always hides the add icon and the delete area
 * that the item layout also contains.
 */
package com.fenmetia.onlinept.ui.site.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();

    public GridImageAdapter(Context context, List<String> list) {
        this.context = context;
        // Replaces the initializer's empty list with the caller's list, so the adapter reads the
        // caller's list directly.
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_gridview_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // These are hidden on every bind because recycled holders may be reused, so no row ever
        // shows them.
        holder.ivAdd.setVisibility(View.GONE);
        holder.llDel.setVisibility(View.GONE);
        // Glide loads asynchronously and is tied to the context's lifecycle. Loading into a reused
        // ImageView replaces any earlier request on that view.
        Glide.with(context)
                .load(list.get(position))
                .into(holder.ivSrc);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivSrc, ivAdd;

        LinearLayout llDel;

        TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);

            ivSrc = itemView.findViewById(R.id.iv_src);
            ivAdd = itemView.findViewById(R.id.iv_add);
            llDel = itemView.findViewById(R.id.ll_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }
}
