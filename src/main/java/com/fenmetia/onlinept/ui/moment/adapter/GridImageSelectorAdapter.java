/*
 * Renders picked media as grid cells, where the position equal to the list size becomes an add
 * cell while the grid is editable and below selectMax. Binding picks the view type through
 * isShowAddItem. Clicks on the add cell go to the add listener. Picture clicks and deletions go to
 * the item listener with the position read at click time. Deleting shortens the shared list before
 * notifying the RecyclerView and then the listener. setUnEditable refreshes the whole grid, but
 * setList and setSelectMax do not notify.
 */
package com.fenmetia.onlinept.ui.moment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.util.DateUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures/videos (PictureSelector's LocalMedia) with a delete button on each and,
 * while fewer than selectMax are picked, an add cell at the end. The list is kept by reference:
 * the caller's list changes when a picture is deleted here.
 */
public class GridImageSelectorAdapter extends RecyclerView.Adapter<GridImageSelectorAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA marks the trailing add cell and TYPE_PICTURE a media cell. Both inflate the same
     * layout and differ only in which children are visible.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Can be changed later through setSelectMax, which does not refresh the grid by itself.
     */
    private int selectMax = 9;
    // 只读时不显示添加格和删除按钮
    private boolean unEditable;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        /**
         * 已从列表中删除 position 处的一项之后回调
         */
        void onDeleteClick(int position);
    }

    public GridImageSelectorAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Replaces the reference without notifying, so the caller must refresh the adapter after
        // calling this.
        this.list = list;
    }

    public void setUnEditable(boolean unEditable) {
        this.unEditable = unEditable;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9 and 3 editable items there are 4 cells, the last being the add
        // cell. With 9 items there are 9 cells and no add cell. A read-only grid shows exactly the
        // list size.
        if (!unEditable && list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * Only the position just past the last item can be the add cell, and never while read-only.
     * getItemCount makes that position exist only below selectMax.
     */
    private boolean isShowAddItem(int position) {
        return !unEditable && position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both view types, so each bind branch must set the visibility of every
        // child. Otherwise a recycled holder would keep the previous cell's state.
        View view = mInflater.inflate(R.layout.item_gridview_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivSrc.setVisibility(View.GONE);
            holder.llDel.setVisibility(View.GONE);
            holder.tvDuration.setVisibility(View.GONE);
            // A fresh listener is set on each bind. It reads the listener field at click time, so
            // a null add listener just ignores the click.
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Returns before list.get, because this position equals list.size() and would be out
            // of range.
            return;
        }
        LocalMedia media = list.get(position);
        holder.ivAdd.setVisibility(View.GONE);
        holder.ivSrc.setVisibility(View.VISIBLE);
        holder.llDel.setVisibility(unEditable ? View.GONE : View.VISIBLE);
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 绑定后位置可能已变，按点击时的位置删除
                int index = holder.getAdapterPosition();
                // Skips a holder that has left the adapter, or whose position is already beyond
                // the list, for example a second tap during the removal animation.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // The count list.size() + 1 covers the remaining items plus the add cell, so
                    // cells from the removed index onward rebind with their new positions.
                    notifyItemRangeChanged(index, list.size() + 1);
                    if (mItemClickListener != null) {
                        // Runs after the removal, so the listener sees the shortened list. index
                        // is the removed item's old position.
                        mItemClickListener.onDeleteClick(index);
                    }
                }
            }
        });
        // 视频显示时长
        if (PictureMimeType.getMimeType(media.getMimeType()) == PictureConfig.TYPE_VIDEO) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            // The duration is divided by 1000 before formatting, for example 75000 becomes 75. The
            // integer division drops any remainder.
            holder.tvDuration.setText(DateUtil.getStandardTime(media.getDuration() / 1000));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }
        // 有压缩图时显示压缩图，否则原图（本地路径、content:// 或网址）
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).into(holder.ivSrc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time for the same reason as in the delete handler.
                // NO_POSITION means the holder is no longer bound.
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * Holds the four children of the shared cell layout. Each is looked up once per holder and
     * afterwards only shown, hidden or filled on bind.
     */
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
