/*
 * Shows a moment's comments as rows with avatar, name, time and text, and reports taps on a row
 * through OnItemClickListener. The adapter edits the list it is given in place: updateData
 * replaces its contents and addData appends, each followed by a full refresh. A row whose type is
 * not 1 is shown as a reply, with the replied-to user's name coloured.
 */
package com.fenmetia.onlinept.ui.moment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.moment.MomentDetailData;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private static final String TAG = "CommentAdapter";
    private Context context;
    /**
     * This is the same list object the caller passed in, so changes made by updateData and addData
     * are visible to the caller too.
     */
    private List<MomentDetailData.DynamicCommentBOListBean.ListBean> commentList;
    public CommentAdapter(Context context, List<MomentDetailData.DynamicCommentBOListBean.ListBean>list) {
        this.context = context;
        this.commentList = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MomentDetailData.DynamicCommentBOListBean.ListBean data= commentList.get(position);
        // Only the first row shows the comment icon; INVISIBLE rather than GONE keeps its space
        // reserved on the other rows.
        if (position == 0) {
            holder.ivComment.setVisibility(View.VISIBLE);
        } else {
            holder.ivComment.setVisibility(View.INVISIBLE);
        }
        if (data.getType()==1)
            holder.tvContent.setText(data.getContent());
        else {
            holder.tvContent.setText(" "+data.getContent());
            // The reply text is the reply prefix string, then the target user's name, then the
            // content.
            SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.reply)+data.getToUserName()+data.getContent());
            // Colours the range that starts at offset 2 and runs for the length of the name: a
            // 4-character name is coloured at offsets 2 to 6.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7F76")), 2, data.getToUserName().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(builder);
        }
        Glide.with(context).load(data.getUserAvarta()).apply(RequestOptions.circleCropTransform()).into(holder.ivAvatar);
        holder.tvName.setText(data.getUserName());
        holder.tvTime.setText(data.getTime());
        // The listener is set on every bind, so a recycled row always reports the comment it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
    }
    /**
     * Clears and refills the existing list rather than swapping in a new one.
     */
    public void updateData(List<MomentDetailData.DynamicCommentBOListBean.ListBean> data) {
       commentList.clear();
       commentList.addAll(data);
       notifyDataSetChanged();
    }
    public void addData(List<MomentDetailData.DynamicCommentBOListBean.ListBean> data) {
        commentList.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return commentList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivComment;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivComment = (ImageView) itemView.findViewById(R.id.iv_comment);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
    /**
    * 点击Item的监听器
    */
    protected OnItemClickListener mItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(MomentDetailData.DynamicCommentBOListBean.ListBean bean);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
