/*
 * Shows a chat message carrying a RongCustomMessage as a group-invite bubble, and opens a join
 * dialog when a received invite is tapped. newView inflates the layout and stores a ViewHolder in
 * the view's tag; bindView reads it back, picks the bubble side from the message direction, fills
 * the title and invite text, and builds one combined avatar image from the comma-separated avatar
 * URLs. The Context captured in newView is shared by bindView and onItemClick, so newView must run
 * first. getContentSummary gives the conversation-list preview from the message title.
 */
package com.fenmetia.onlinept.ui.message.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.chat.RongCustomMessage;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.widget.JoinGroupDialog;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = RongCustomMessage.class)
public class CustomMessageItemProvider extends IContainerItemProvider.MessageProvider<RongCustomMessage> {

    /**
     * Set only in newView and read by bindView, the image callback and onItemClick.
     */
    private Context mContext;

    /**
     * Cached in the row view's tag. messageId records which message the view shows right now, so
     * an image callback that finishes late can tell whether the view has since been reused.
     */
    class ViewHolder {
        LinearLayout llContent;
        TextView tvTitle;
        TextView tvContent;
        ImageView ivAvatar;
        int messageId;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        // Inflated without a parent, so the container adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rong_custom_message, null);
        ViewHolder holder = new ViewHolder();
        holder.llContent = view.findViewById(R.id.ll_content);
        holder.tvTitle = view.findViewById(R.id.tv_title);
        holder.tvContent = view.findViewById(R.id.tv_content);
        holder.ivAvatar = view.findViewById(R.id.iv_avatar);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, RongCustomMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.messageId = message.getMessageId();
        // Final copy kept by the image callback; holder.messageId is overwritten when the same
        // view is bound to another message, while this copy keeps the id of this bind.
        final int boundMessageId = message.getMessageId();

        // Sent messages use the right-hand bubble; every other direction uses the left one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llContent.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.llContent.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        holder.tvTitle.setText(mContext.getString(R.string.invite_group_title));
        // The invite text puts the inviter's user name in quotes, followed by the group name.
        String groupAlert = "“" + content.getUserName() + "”邀请你进入群聊" + content.getGroupName() + "，进入可查看详情。";
        holder.tvContent.setText(groupAlert);


        // Runs only when the avatar string is non-empty. Splitting on commas gives one URL per
        // tile, so "a,b,c" gives three tiles in the grid.
        if (content.getAvatarList() != null && !TextUtils.isEmpty(content.getAvatarList())) {
            CombineBitmap.init(mContext)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(180)
                    .setGap(DisplayUtil.dp2px(mContext, 1))
                    .setGapColor(Color.parseColor("#E8E8E8"))
                    .setUrls(content.getAvatarList().split(","))      //网络图片不能为null
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(Bitmap bitmap) {
                            // If the view was rebound to another message while the images loaded,
                            // the bitmap is dropped so it does not show on the wrong row.
                            if (holder.messageId != boundMessageId) {
                                return;
                            }
                            // Glide loads the combined bitmap and rounds its corners before
                            // putting it into the avatar view.
                            Glide.with(mContext).load(bitmap)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(60)))
                                    .into(holder.ivAvatar);
                        }
                    })
                    .build();
        }
    }

    @Override
    public Spannable getContentSummary(RongCustomMessage content) {
        return new SpannableString(content.getTitle());
    }


    @Override
    public void onItemClick(View view, int i, RongCustomMessage content, UIMessage message) {
        // Only received invites open the join dialog; tapping an invite you sent does nothing.
        if (message.getMessageDirection() != Message.MessageDirection.SEND) {
            JoinGroupDialog dialog = new JoinGroupDialog(mContext);
            dialog.setData(content).show();
        }
    }
}
