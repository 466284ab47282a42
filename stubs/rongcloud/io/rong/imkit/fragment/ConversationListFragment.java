/* Stand-in for RongCloud IM kit's conversation list (the IM service is not rebuilt here): lists the conversations the
 * RongIMClient stand-in keeps on this device, pinned first, each with its title, its latest message (as its provider
 * sums it up) and its unread count; a tap opens the chat. Its views are built in code. */
package io.rong.imkit.fragment;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationListFragment extends Fragment {

    private final Runnable refresh = this::refresh;
    private Uri uri;
    private LinearLayout list;
    private TextView empty;

    /**
     * Which conversation types are shown together; kept, but every conversation is listed on its own here.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        empty = new TextView(getContext());
        empty.setText("暂无会话");
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(empty);
        root.addView(list);
        scroll.addView(root);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addConversationObserver(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeConversationObserver(refresh);
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (list == null || getContext() == null) {
                    return;
                }
                list.removeAllViews();
                for (Conversation conversation : conversations) {
                    list.addView(row(conversation));
                }
                empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private View row(final Conversation conversation) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        final String title = RongIM.getTitle(conversation.getConversationType(), conversation.getTargetId());
        TextView name = new TextView(getContext());
        name.setText(title);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(name);
        TextView latest = new TextView(getContext());
        latest.setText(summary(conversation.getLatestMessage()));
        row.addView(latest);
        if (conversation.getUnreadMessageCount() > 0) {
            TextView unread = new TextView(getContext());
            unread.setText(String.valueOf(conversation.getUnreadMessageCount()));
            row.addView(unread);
        }
        row.setOnClickListener(v -> RongIM.getInstance().startConversation(getActivity(),
                conversation.getConversationType(), conversation.getTargetId(), title));
        return row;
    }

    /**
     * A message as the conversation list shows it: its provider's summary, a text, a group notice's text.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static CharSequence summary(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = content == null ? null : RongIM.getMessageTemplate(content.getClass());
        if (provider != null) {
            return provider.getContentSummary(content);
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof GroupNotificationMessage) {
            return ((GroupNotificationMessage) content).getMessage();
        }
        return "";
    }
}
