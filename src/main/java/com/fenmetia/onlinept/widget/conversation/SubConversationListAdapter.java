/*
 * Conversation list adapter that fills in each group or private row's title and avatar from maps
 * SpManager keeps, before the base class binds the row. A group with avatar URLs gets them
 * combined into one bitmap; a person's avatar loads through Glide. When no entry exists, IMManager
 * is asked once per conversation key to update it, with notifyDataSetChanged as the callback so
 * rows re-bind. Each avatar view is mapped to the key it last showed, so a late bitmap lands only
 * if its view still shows that conversation.
 */
package com.fenmetia.onlinept.widget.conversation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.model.IMManager;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupListInfo;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Rows of the message tab's list: a group shows its name and its members' avatars combined from
 * the group map IMManager keeps, a person their name and avatar from the user map. One not kept
 * yet is fetched once, and the rows are shown again when it is kept.
 */
public class SubConversationListAdapter extends ConversationListAdapter {

    private final Context mContext;
    /**
     * Keys already requested; add returns false for a repeat, so each conversation is fetched at
     * most once for the adapter's life, even if that fetch fails.
     */
    private final Set<String> fetching = new HashSet<>();
    /**
     * Weak keys let discarded row views be collected; the value is the conversation last bound to
     * that view.
     */
    private final Map<ImageView, String> boundKeys = new WeakHashMap<>();

    public SubConversationListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        String targetId = data.getConversationTargetId();
        // The type name is prefixed so the same target id used by a group and by a private chat
        // gives two separate keys.
        String key = data.getConversationType().getName() + ":" + targetId;
        ImageView avatar = ((ViewHolder) v.getTag()).leftImageView;
        // Recorded before any async load starts, so a completion from an earlier binding of this
        // view sees a different key.
        boundKeys.put(avatar, key);
        if (data.getConversationType() == Conversation.ConversationType.GROUP) {
            HashMap<String, GroupListInfo> groupMap = SpManager.getInstance().getGroupMap();
            GroupListInfo info = groupMap.get(targetId);
            if (info != null) {
                data.setUIConversationTitle(info.getGroupName());
                if (info.getAvatarList() != null && !info.getAvatarList().isEmpty()) {
                    CombineBitmap.init(mContext)
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize(180)
                            .setGap(DisplayUtil.dp2px(mContext, 1))
                            .setGapColor(Color.parseColor("#E8E8E8"))
                            .setUrls(info.getAvatarList().toArray(new String[0]))
                            .setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onComplete(Bitmap bitmap) {
                                    // Drops the bitmap when the row view was re-bound to another
                                    // conversation while it was being combined.
                                    if (key.equals(boundKeys.get(avatar))) {
                                        avatar.setImageBitmap(bitmap);
                                    }
                                }
                            })
                            .build();
                }
            } else if (fetching.add(key)) {
                IMManager.getInstance().updateGroupInfo(targetId, groupMap, this::notifyDataSetChanged);
            }
        } else if (data.getConversationType() == Conversation.ConversationType.PRIVATE) {
            HashMap<String, UserInfo> userMap = SpManager.getInstance().getUserMap();
            UserInfo user = userMap.get(targetId);
            if (user != null) {
                data.setUIConversationTitle(user.getUserName());
                Glide.with(mContext).load(user.getUserAvarta()).into(avatar);
            } else if (fetching.add(key)) {
                IMManager.getInstance().updateUserInfo(targetId, this::notifyDataSetChanged);
            }
        }
        // Runs last so the title set above is in place when the base class binds the row.
        super.bindView(v, position, data);
    }
}
