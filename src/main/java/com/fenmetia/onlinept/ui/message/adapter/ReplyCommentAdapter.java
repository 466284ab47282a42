/*
 * Turns a list of comments into rows for a RecyclerView. onBindViewHolder fills a holder from the
 * comment at its position, colours the receiver's name when the comment is a reply and formats the
 * time. It hands the tapped comment to the listener set through setOnItemClickListener. updateData
 * refills the list in place and redraws every row.
 */
package com.fenmetia.onlinept.ui.message.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.message.ReplyCommentData;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.List;

/**
 * 快捷回复页的评论列表：头像、评论人、"回复 某人：内容" 和时间；点击一条即回复它。
 */
public class ReplyCommentAdapter extends RecyclerView.Adapter<ReplyCommentAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as Glide's owner for avatar loads.
     */
    private Context context;
    /**
     * The caller's list is used directly, so updateData changes it too.
     */
    private List<ReplyCommentData.CommentatorInfoListBean> dataList;
    /**
     * May stay null, and a tap then does nothing.
     */
    private OnItemClickListener mItemClickListener;

    public ReplyCommentAdapter(Context context, List<ReplyCommentData.CommentatorInfoListBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The comment is captured so the click listener set below reports the comment bound now,
        // and each rebind sets a new listener.
        final ReplyCommentData.CommentatorInfoListBean data = dataList.get(position);
        Glide.with(context).load(data.getAvatar()).apply(RequestOptions.circleCropTransform()).into(holder.ivAvatar);
        holder.tvName.setText(data.getCommentatorName());
        // A null content becomes an empty string, so the reply text below never ends in the word
        // "null".
        String content = data.getContent() == null ? "" : data.getContent();
        if (TextUtils.isEmpty(data.getReceiverName())) {
            holder.tvContent.setText(content);
        } else {
            // 回复某人：被回复人名字着色
            String reply = context.getString(R.string.reply);
            // Built as reply text, receiver name, full-width colon and content. For example, with
            // a 2-character reply text and the receiver "Ann", the span runs from 2 to 5 and
            // colours only "Ann".
            SpannableStringBuilder builder = new SpannableStringBuilder(reply + data.getReceiverName() + "：" + content);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textBlue)),
                    reply.length(), reply.length() + data.getReceiverName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(builder);
        }
        // time 为毫秒时间戳
        holder.tvTime.setText(DateUtil.getTimeString(data.getTime() / 1000, "yyyy-MM-dd HH:mm"));
        // The listener is read at tap time, so one set after binding still receives taps.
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
     * Clears and refills the caller's list, and a null argument leaves it empty. Every row is then
     * redrawn.
     */
    public void updateData(List<ReplyCommentData.CommentatorInfoListBean> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up its four views once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ReplyCommentData.CommentatorInfoListBean bean);
    }

    /**
     * Replaces any earlier listener, and passing null turns taps off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
