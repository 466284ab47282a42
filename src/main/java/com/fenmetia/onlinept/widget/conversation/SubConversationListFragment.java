package com.fenmetia.onlinept.widget.conversation;

import android.content.Context;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * The message tab's conversation list, declared in fragment_message: the IM kit's list, with the
 * uri MessageFragment sets (which conversation types are grouped), whose rows name each group and
 * person (SubConversationListAdapter).
 */
public class SubConversationListFragment extends ConversationListFragment {

    /**
     * The kit asks for its row adapter through this hook, so returning the subclass here is what
     * makes every row of this list use SubConversationListAdapter.
     */
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new SubConversationListAdapter(context);
    }
}
