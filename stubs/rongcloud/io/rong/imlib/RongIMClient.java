/* Stand-in for RongCloud IM's client (the IM service is not rebuilt here). There is no IM server: connecting
 * reports an error, and so does whatever needs the server (sending to a person or a group, clearing server history).
 * Kept in this process only: chat rooms (joining succeeds; a message sent to a joined room is reported sent, and no
 * one else gets it) and the local conversation list (pinning, removing and clearing succeed; only the pinned flag is
 * kept). Nothing is ever received. Callbacks come on the main thread. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002, "IM server unavailable");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Set<String> joinedChatRooms = new HashSet<>();
    private final Map<String, Conversation> conversations = new HashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void connect(String token, final ConnectCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, final OperationCallback callback) {
        joinedChatRooms.add(chatRoomId);
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        joinedChatRooms.remove(chatRoomId);
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    /**
     * The only member a room here can have is this app, once it has joined.
     */
    public void getChatRoomInfo(String chatRoomId, int count, ChatRoomInfo.ChatRoomMemberOrder order,
                                final ResultCallback<ChatRoomInfo> callback) {
        final ChatRoomInfo info = new ChatRoomInfo(joinedChatRooms.contains(chatRoomId) ? 1 : 0);
        post(() -> callback.onSuccess(info));
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (callback == null) {
            return;
        }
        final boolean sent = message.getConversationType() == Conversation.ConversationType.CHATROOM
                && joinedChatRooms.contains(message.getTargetId());
        post(() -> {
            callback.onAttached(message);
            if (sent) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           final OperationCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                final ResultCallback<Conversation> callback) {
        final Conversation conversation = conversations.get(key(type, targetId));
        post(() -> callback.onSuccess(conversation));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        String key = key(type, targetId);
        if (!conversations.containsKey(key)) {
            conversations.put(key, new Conversation());
        }
        conversations.get(key).setTop(isTop);
        succeed(callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        conversations.remove(key(type, targetId));
        succeed(callback);
    }

    /**
     * No messages are kept here, so there is never anything to clear.
     */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        succeed(callback);
    }

    /**
     * Nothing is ever received, so nothing is unread.
     */
    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        post(() -> callback.onSuccess(0));
    }

    private static void succeed(final ResultCallback<Boolean> callback) {
        if (callback != null) {
            post(() -> callback.onSuccess(true));
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }
}
