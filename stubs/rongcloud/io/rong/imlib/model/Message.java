/* Stand-in for RongCloud IM's message (the IM service is not rebuilt here): where it goes and its body; no sender is known here. */
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    /**
     * Unknown: no one is signed in to the IM service here.
     */
    public String getSenderUserId() {
        return null;
    }

    /**
     * Every message here is one this app made to send; nothing is ever received.
     */
    public MessageDirection getMessageDirection() {
        return MessageDirection.SEND;
    }
}
