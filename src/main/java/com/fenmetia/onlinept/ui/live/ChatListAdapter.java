/*
 * Renders live room chat messages in a RecyclerView, one text row per message. The caller owns the
 * list, appends through addData or getData and then notifies the adapter; onBindViewHolder picks
 * the sender name and text by the message content type.
 */
package com.fenmetia.onlinept.ui.live;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomEnd;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomText;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomUserQuit;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomWelcome;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 直播间聊天列表：进入、发言、离开和结束直播的消息各显示一行，发送人名字着色。
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, held by reference; getData returns the same list, so outside changes show
     * once the adapter is notified.
     */
    private List<Message> dataList;

    public ChatListAdapter(Context context, List<Message> list) {
        this.context = context;
        this.dataList = list;
    }

    public List<Message> getData() {
        return dataList;
    }

    /**
     * 追加一条；调用方自行刷新
     */
    public void addData(Message message) {
        dataList.add(message);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; the RecyclerView attaches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageContent content = dataList.get(position).getContent();
        // name stays null for an end-of-live message or unknown content, so those rows carry no
        // colored part.
        String name = null;
        String text;
        if (content instanceof ChatroomWelcome) {
            name = ((ChatroomWelcome) content).getUserName();
            text = context.getString(R.string.live_chat_welcome);
        } else if (content instanceof ChatroomText) {
            name = ((ChatroomText) content).getUserName();
            String words = ((ChatroomText) content).getContent();
            // For sender "Ann" and words "hi" the row reads "Ann：hi"; null words leave just the
            // name and colon.
            text = "：" + (words == null ? "" : words);
        } else if (content instanceof ChatroomUserQuit) {
            name = ((ChatroomUserQuit) content).getUserName();
            text = context.getString(R.string.live_chat_quit);
        } else if (content instanceof ChatroomEnd) {
            text = context.getString(R.string.live_chat_end);
        } else {
            // Other content types give an empty row.
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (name != null) {
            builder.append(name);
            // The span covers only the name, from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps
            // text appended after it uncolored.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textBlue)),
                    0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(text);
        holder.tvContent.setText(builder);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder so binding avoids a lookup per row.
         */
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
