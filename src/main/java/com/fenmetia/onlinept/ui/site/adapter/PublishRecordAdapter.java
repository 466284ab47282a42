/*
 * Lists publish records whose release status selects which of three action panels a row shows.
 * Status 0 shows shelf, edit and delete. Status 1 shows view-bookings and off-shelf. Status 2
 * shows view-bookings, delete and re-shelf. Every button forwards the row's record to one callback
 * of the registered listener. The same action from different panels reaches the same callback.
 * Text fields show the record's landmark, address, classroom and release time span. The held list
 * is refilled or extended in place by updateData and addData.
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

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.site.PublishRecordData;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.Date;
import java.util.List;

public class PublishRecordAdapter extends RecyclerView.Adapter<PublishRecordAdapter.ViewHolder> {

    private Context context;

    private List<PublishRecordData.ListBean> dataList;

    /**
     * Checked at click time, so taps are ignored until a listener is registered.
     */
    protected OnItemClickListener mItemClickListener;

    public PublishRecordAdapter(Context context, List<PublishRecordData.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public PublishRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PublishRecordAdapter.ViewHolder holder, int position) {
        PublishRecordData.ListBean data = dataList.get(position);

        // Exactly one panel ends up visible for status 0, 1 or 2. Any other value changes neither
        // the status text nor the panels, so they keep what a previous bind of this holder left.
        if (data.getReleaseStatus() == 0) {
            holder.tvStatus.setText(context.getString(R.string.no_shelf));
            holder.llNS.setVisibility(View.VISIBLE);
            holder.llHS.setVisibility(View.GONE);
            holder.llOS.setVisibility(View.GONE);
        } else if (data.getReleaseStatus() == 1) {
            holder.tvStatus.setText(context.getString(R.string.has_shelf));
            holder.llNS.setVisibility(View.GONE);
            holder.llHS.setVisibility(View.VISIBLE);
            holder.llOS.setVisibility(View.GONE);
        } else if (data.getReleaseStatus() == 2) {
            holder.tvStatus.setText(context.getString(R.string.has_off_shelf));
            holder.llNS.setVisibility(View.GONE);
            holder.llHS.setVisibility(View.GONE);
            holder.llOS.setVisibility(View.VISIBLE);
        }

        holder.tvName.setText(data.getLandmark());
        holder.tvAddress.setText(data.getSiteAddressDetail());
        holder.tvClassroom.setText(data.getSchoolroom());
        // Both release times are read as milliseconds since the epoch, formatted as "yyyy-MM-dd
        // HH:mm:ss", and joined with "-" into a single span.
        holder.tvTime.setText(DateUtil.date2String(new Date(data.getReleaseStartDate()), "yyyy-MM-dd HH:mm:ss") + "-" + DateUtil.date2String(new Date(data.getReleaseEndDate()), "yyyy-MM-dd HH:mm:ss"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItem(data);
                }
            }
        });

        // View-bookings appears in both the shelved and off-shelf panels, and both buttons call
        // onViewBook.
        holder.tvHSBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onViewBook(data);
                }
            }
        });

        holder.tvOSBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onViewBook(data);
                }
            }
        });

        // Delete exists in the off-shelf and never-shelved panels, and both buttons route to
        // onDelete.
        holder.tvOSDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onDelete(data);
                }
            }
        });

        holder.tvNSDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onDelete(data);
                }
            }
        });

        // Re-shelving is reported separately from first-time shelving so the listener can treat
        // them differently.
        holder.tvReShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onReshelf(data);
                }
            }
        });

        holder.tvShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onShelf(data);
                }
            }
        });

        // Every listener is attached regardless of status, but only buttons in the visible panel
        // can be tapped.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onEdit(data);
                }
            }
        });

        holder.tvOffShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onOffShelf(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void updateData(List<PublishRecordData.ListBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of records after the current ones and refreshes all rows.
     */
    public void addData(List<PublishRecordData.ListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStatus, tvName, tvAddress, tvClassroom, tvTime;

        /**
         * Panels for status 1, status 2 and status 0, in that order.
         */
        LinearLayout llHS, llOS, llNS;

        TextView tvHSBook, tvOffShelf, tvOSBook, tvOSDelete, tvReShelf, tvNSDelete, tvShelf, tvEdit;

        public ViewHolder(View view) {
            super(view);

            tvStatus = view.findViewById(R.id.tv_status);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
            tvClassroom = view.findViewById(R.id.tv_classroom);
            tvTime = view.findViewById(R.id.tv_time);

            llHS = view.findViewById(R.id.ll_has_shelf);
            tvHSBook = view.findViewById(R.id.tv_has_shelf_book);
            tvOffShelf = view.findViewById(R.id.tv_off_shelf);

            llOS = view.findViewById(R.id.ll_off_shelf);
            tvOSBook = view.findViewById(R.id.tv_off_shelf_book);
            tvOSDelete = view.findViewById(R.id.tv_off_shelf_delete);
            tvReShelf = view.findViewById(R.id.tv_re_shelf);

            llNS = view.findViewById(R.id.ll_no_shelf);
            tvNSDelete = view.findViewById(R.id.tv_no_shelf_delete);
            tvShelf = view.findViewById(R.id.tv_shelf);
            tvEdit = view.findViewById(R.id.tv_edit);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * One callback per action. The record passed is the one bound to the row whose button was
     * tapped.
     */
    public interface OnItemClickListener {
        void onItem(PublishRecordData.ListBean data);

        void onViewBook(PublishRecordData.ListBean data);

        void onDelete(PublishRecordData.ListBean data);

        void onReshelf(PublishRecordData.ListBean data);

        void onShelf(PublishRecordData.ListBean data);

        void onEdit(PublishRecordData.ListBean data);

        void onOffShelf(PublishRecordData.ListBean data);
    }
}
