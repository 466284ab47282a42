/* Stand-in for RongCloud IM kit's on-screen conversation (the IM service is not rebuilt here): a conversation of the
 * list with the title its row shows (the title its chat was last opened with, or its target id, until set). */
package io.rong.imkit.model;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class UIConversation {

    private final Conversation conversation;
    private String title;

    private UIConversation(Conversation conversation) {
        this.conversation = conversation;
        this.title = RongIM.getTitle(conversation.getConversationType(), conversation.getTargetId());
    }

    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        return new UIConversation(conversation);
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    /**
     * For the kit's list: the conversation's latest message.
     */
    public Conversation getConversation() {
        return conversation;
    }
}
