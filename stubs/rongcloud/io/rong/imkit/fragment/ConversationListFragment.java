/* Stand-in for RongCloud IM kit's conversation list (the IM service is not rebuilt here): lists the conversations the
 * RongIMClient stand-in keeps on this device, pinned first, one row each from the adapter onResolveAdapter gives (its
 * title, its latest message as its provider sums it up, its unread count), shown again when the adapter reports a
 * change; a tap opens the chat with the row's title. Its views are built in code. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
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
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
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
    private ConversationListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show();
        }
    };

    /**
     * Which conversation types are shown together; kept, but every conversation is listed on its own here.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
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
        adapter = onResolveAdapter(getContext());
        adapter.registerDataSetObserver(observer);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.unregisterDataSetObserver(observer);
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (list == null || getContext() == null) {
                    return;
                }
                adapter.clear();
                for (Conversation conversation : conversations) {
                    adapter.add(UIConversation.obtain(getContext(), conversation, false));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private void show() {
        if (list == null || getContext() == null) {
            return;
        }
        list.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final UIConversation item = adapter.getItem(i);
            View row = adapter.getView(i, null, list);
            row.setOnClickListener(v -> RongIM.getInstance().startConversation(getActivity(),
                    item.getConversationType(), item.getConversationTargetId(), item.getUIConversationTitle()));
            list.addView(row);
        }
        empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A message as the conversation list shows it: its provider's summary, a text, a group notice's text.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CharSequence summary(MessageContent content) {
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
