/* Stand-in for RongCloud IM's client (the IM service is not rebuilt here). There is no IM server: connecting
 * accepts any token and reports its user connected (a data file's token is "rong:" and the user id; the id is what
 * follows the last ':'), an empty token is reported incorrect; clearing server history reports an error. Kept in this process only: chat rooms (joining succeeds; a
 * message sent to a joined room is reported sent, and no one else gets it) and this device's conversations with their
 * messages (a message sent to a person or a group is kept there and reported sent; pinning, removing and clearing
 * succeed). receive(Message) is what the IM server would hand this device. Callbacks come on the main thread. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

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

    private static OnReceiveMessageListener receiveListener;

    private final Set<String> joinedChatRooms = new HashSet<>();
    /** By type and target, least recently changed first. */
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void connect(final String token, final ConnectCallback callback) {
        if (callback != null) {
            post(() -> {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    // The user id is what follows the last ':'. For example, "rong:42" gives "42",
                    // and a token with no ':' gives the whole token.
                    callback.onSuccess(token.substring(token.lastIndexOf(':') + 1));
                }
            });
        }
    }

    /**
     * This does nothing in this stub, unlike the RongCloud client, which registers the type so
     * that received messages of it can be decoded.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * Stand-in hook for the kit's screens: told on the main thread after a kept conversation changes.
     */
    public void addConversationObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeConversationObserver(Runnable observer) {
        observers.remove(observer);
    }

    /**
     * What the IM server would hand this device: a message from someone else. A chat room's message reaches the
     * receive listener while the room is joined; any other is kept in its conversation as unread first.
     */
    public void receive(final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        post(() -> {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                if (!joinedChatRooms.contains(message.getTargetId())) {
                    return;
                }
            } else {
                Conversation conversation = keep(message);
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
            if (receiveListener != null) {
                // Here left is always 0, unlike the RongCloud client, which passes how many
                // received messages are still to come.
                receiveListener.onReceived(message, 0);
            }
            changed();
        });
    }

    /**
     * The defMessageCount argument is ignored here, unlike the RongCloud client, which pulls that
     * many recent room messages on joining.
     */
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
        message.setMessageDirection(Message.MessageDirection.SEND);
        final boolean chatRoom = message.getConversationType() == Conversation.ConversationType.CHATROOM;
        final boolean sent = !chatRoom || joinedChatRooms.contains(message.getTargetId());
        post(() -> {
            if (!chatRoom) {
                keep(message);
            }
            if (callback != null) {
                callback.onAttached(message);
                if (sent) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
            if (!chatRoom) {
                changed();
            }
        });
    }

    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           final OperationCallback callback) {
        if (callback != null) {
            // Clearing server history always fails here, unlike the RongCloud client, which
            // removes the history kept on the IM server.
            post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                final ResultCallback<Conversation> callback) {
        final Conversation conversation = conversations.get(key(type, targetId));
        post(() -> callback.onSuccess(conversation));
    }

    /**
     * Pinned ones first, then the most recently changed.
     */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        List<Conversation> pinned = new ArrayList<>();
        for (Conversation conversation : list) {
            if (conversation.isTop()) {
                pinned.add(conversation);
            }
        }
        list.removeAll(pinned);
        list.addAll(0, pinned);
        post(() -> callback.onSuccess(list));
    }

    /**
     * The conversation's last count messages, newest first.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final ResultCallback<List<Message>> callback) {
        List<Message> kept = messages.get(key(type, targetId));
        final List<Message> list = new ArrayList<>();
        if (kept != null) {
            list.addAll(kept.subList(Math.max(0, kept.size() - count), kept.size()));
        }
        Collections.reverse(list);
        post(() -> callback.onSuccess(list));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null && conversation.getUnreadMessageCount() > 0) {
            conversation.setUnreadMessageCount(0);
            post(this::changed);
        }
        succeed(callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        String key = key(type, targetId);
        if (!conversations.containsKey(key)) {
            conversations.put(key, new Conversation(type, targetId));
        }
        conversations.get(key).setTop(isTop);
        succeed(callback);
        post(this::changed);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        conversations.remove(key(type, targetId));
        messages.remove(key(type, targetId));
        succeed(callback);
        post(this::changed);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        messages.remove(key(type, targetId));
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setLatestMessage(null);
            conversation.setUnreadMessageCount(0);
        }
        succeed(callback);
        post(this::changed);
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        for (Conversation conversation : conversations.values()) {
            total += conversation.getUnreadMessageCount();
        }
        final int count = total;
        post(() -> callback.onSuccess(count));
    }

    /**
     * Adds the message to its conversation, which becomes the most recently changed.
     */
    private Conversation keep(Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
        }
        conversations.put(key, conversation);
        conversation.setLatestMessage(message.getContent());
        if (!messages.containsKey(key)) {
            messages.put(key, new ArrayList<>());
        }
        messages.get(key).add(message);
        return conversation;
    }

    private void changed() {
        for (Runnable observer : observers) {
            observer.run();
        }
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
