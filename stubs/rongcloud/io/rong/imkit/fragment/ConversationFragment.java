/* Stand-in for RongCloud IM kit's chat view (the IM service is not rebuilt here): shows the messages the RongIMClient
 * stand-in keeps for the conversation its activity was opened for (the kit's uri rong://<package>/conversation/<type>
 * ?targetId=), oldest first, drawn by their registered providers or as text, and sends what is typed as a text
 * message. Opening it marks the conversation read. Its views are built in code. */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Reads the conversation type and target id from its activity's intent data in onCreateView. While
 * resumed, it registers with RongIMClient so that each change to a kept conversation reruns
 * refresh. Each refresh clears the unread count and rebuilds the whole list from the latest
 * messages, reversed back to oldest first.
 */
public class ConversationFragment extends Fragment {

    private final Runnable refresh = this::refresh;
    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null) {
            type = Conversation.ConversationType.fromName(uri.getLastPathSegment());
            targetId = uri.getQueryParameter("targetId");
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (type != null && !TextUtils.isEmpty(text.trim())) {
                input.setText("");
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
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
        if (type == null) {
            return;
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        // Asks for at most 100 messages. This stub never loads older history, unlike RongCloud's
        // chat view, which pages in earlier messages as the user scrolls up.
        RongIMClient.getInstance().getLatestMessages(type, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (list == null || getContext() == null) {
                    return;
                }
                list.removeAllViews();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    list.addView(item(messages.get(i), list.getChildCount()));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View item(Message message, final int position) {
        final IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
        if (provider == null) {
            TextView text = new TextView(getContext());
            text.setText(ConversationListFragment.summary(message.getContent()));
            text.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            return text;
        }
        final UIMessage uiMessage = UIMessage.obtain(message);
        View view = provider.newView(getContext(), list);
        provider.bindView(view, position, message.getContent(), uiMessage);
        view.setOnClickListener(v -> provider.onItemClick(v, position, message.getContent(), uiMessage));
        return view;
    }
}
