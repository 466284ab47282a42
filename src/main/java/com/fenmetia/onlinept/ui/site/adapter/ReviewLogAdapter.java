/*
 * Lists an application's review history. Each row shows a 1-based sequence number, the submit and
 * review times formatted as "yyyy-MM-dd HH:mm:ss", and a status label. Rows are display-only with
 * no click handling. updateData replaces the entries by refilling the held list in place.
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
import com.fenmetia.onlinept.model.bean.site.ApplicationDetailData;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.Date;
import java.util.List;

public class ReviewLogAdapter extends RecyclerView.Adapter<ReviewLogAdapter.ViewHolder> {

    private Context context;

    private List<ApplicationDetailData.ReviewLogListBean> dataList;

    public ReviewLogAdapter(Context context, List<ApplicationDetailData.ReviewLogListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ReviewLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewLogAdapter.ViewHolder holder, int position) {
        ApplicationDetailData.ReviewLogListBean data = dataList.get(position);
        // Converts the zero-based adapter position to a display number, so the first row shows
        // "1".
        holder.tvPosition.setText((position + 1) + "");
        // Both times are read as milliseconds since the epoch and converted to Date before
        // formatting.
        holder.tvSubmitTime.setText(DateUtil.date2String(new Date(data.getReferTime()), "yyyy-MM-dd HH:mm:ss"));
        holder.tvReviewTime.setText(DateUtil.date2String(new Date(data.getReviewTime()), "yyyy-MM-dd HH:mm:ss"));
        // Review status 0, 1 and 2 map to pending, approved and not approved. Any other value
        // leaves the text from this holder's previous bind.
        if (data.getReviewStatus() == 0) {
            holder.tvStatus.setText(R.string.pending_review);
        } else if (data.getReviewStatus() == 1) {
            holder.tvStatus.setText(R.string.approved);
        } else if (data.getReviewStatus() == 2) {
            holder.tvStatus.setText(R.string.not_approved);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The given list must be a different object from the held one, or clear would empty both
     * before addAll runs.
     */
    public void updateData(List<ApplicationDetailData.ReviewLogListBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPosition, tvSubmitTime, tvReviewTime, tvStatus;

        public ViewHolder(View view) {
            super(view);

            // The sequence number is written into the view with id tv_content.
            tvPosition = view.findViewById(R.id.tv_content);
            tvSubmitTime = view.findViewById(R.id.tv_submit_time);
            tvReviewTime = view.findViewById(R.id.tv_review_time);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
