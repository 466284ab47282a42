package com.fenmetia.onlinept.widget.conversation;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The message tab's conversation list, declared in fragment_message: the IM kit's list, with the
 * uri MessageFragment sets (which conversation types are grouped).
 */
public class SubConversationListFragment extends ConversationListFragment {
}
