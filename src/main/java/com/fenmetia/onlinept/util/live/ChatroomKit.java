/*
 * Wraps the Rong IM client for one live-stream chat room and relays its traffic to registered
 * Android Handlers. initChatroomKit registers the five live message types and installs a receive
 * listener that forwards only chat-room messages. joinChatRoom records the room id on success, and
 * quitChatRoom and sendMessage act on that stored id, so a join must succeed before either is
 * used. Each arrival, sent confirmation or send error is fanned out by handleEvent as an
 * android.os.Message to every Handler in the shared static list.
 */
package com.fenmetia.onlinept.util.live;

import android.content.Context;
import android.os.Handler;

import com.fenmetia.onlinept.model.chatroommsg.ChatroomEnd;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomLike;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomText;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomUserQuit;
import com.fenmetia.onlinept.model.chatroommsg.ChatroomWelcome;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * describe: 直播聊天室（融云）封装。收到和发出的消息以 android.os.Message 发给注册的 Handler：
 * what = MESSAGE_ARRIVED / MESSAGE_SENT 时 obj 为融云 Message，MESSAGE_SEND_ERROR 时 obj 为错误码。
 */
public class ChatroomKit {

    public static final int MESSAGE_SEND_ERROR = -1;
    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;

    /**
     * Copy-on-write lets handleEvent iterate from SDK callback threads while handlers are added or
     * removed; an entry stays until removeEventHandler drops it.
     */
    private static final List<Handler> eventHandlers = new CopyOnWriteArrayList<>();
    /**
     * Set only by a successful join and never cleared here, so after a quit it still holds the
     * last room's id.
     */
    private static String currentRoomId;

    private ChatroomKit() {
    }

    /**
     * 注册直播消息类型并接收聊天室消息
     */
    public static void initChatroomKit(Context context) {
        RongIMClient.registerMessageType(ChatroomWelcome.class);
        RongIMClient.registerMessageType(ChatroomText.class);
        RongIMClient.registerMessageType(ChatroomLike.class);
        RongIMClient.registerMessageType(ChatroomUserQuit.class);
        RongIMClient.registerMessageType(ChatroomEnd.class);
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                handleEvent(MESSAGE_ARRIVED, message);
            }
            return false;
        });
    }

    public static void addEventHandler(Handler handler) {
        // The contains check makes registering the same Handler twice harmless, so each event
        // reaches it once.
        if (!eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        eventHandlers.remove(handler);
    }

    public static void joinChatRoom(final String roomId, int defMessageCount,
                                    final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                currentRoomId = roomId;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        // Uses the stored id; if no join has succeeded it is still null.
        RongIMClient.getInstance().quitChatRoom(currentRoomId, callback);
    }

    /**
     * 发到当前聊天室，结果以 MESSAGE_SENT / MESSAGE_SEND_ERROR 发给 Handler
     */
    public static void sendMessage(MessageContent content) {
        Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                handleEvent(MESSAGE_SENT, message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // The failed Message is dropped, so handlers cannot tell which send failed.
                handleEvent(MESSAGE_SEND_ERROR, errorCode);
            }
        });
    }

    private static void handleEvent(int what, Object obj) {
        for (Handler handler : eventHandlers) {
            // Each Handler gets its own Message, queued to that Handler's looper, so delivery is
            // asynchronous and on the Handler's thread.
            android.os.Message.obtain(handler, what, obj).sendToTarget();
        }
    }
}
