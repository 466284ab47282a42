/* Stand-in for RongCloud IM's UI kit (the IM service is not rebuilt here): the calls go to the RongIMClient stand-in;
 * opening a chat sends the kit's view intent rong://<package>/conversation/<type>?targetId=&title= to the app's
 * conversation screen, which hosts fragment.ConversationFragment; registered message providers draw their messages. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes connecting, sending and conversation calls straight to the RongIMClient singleton. It
 * keeps each registered provider under the message type its ProviderTag names. It also remembers
 * the last non-empty title a chat was opened with, so getTitle and the intent's title parameter
 * can reuse it.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> PROVIDERS = new HashMap<>();
    /** The titles chats were opened with, by type and target. */
    private static final Map<String, String> TITLES = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Empty in this stub, and the other overload ignores its app key too. RongCloud's RongIM.init
     * sets up the IM SDK here, before any connect.
     */
    public static void init(Context context) {
    }

    public static void init(Context context, String appKey) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        PROVIDERS.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    /**
     * For the kit's screens: the provider registered for the message type, or null.
     */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> type) {
        return PROVIDERS.get(type);
    }

    /**
     * For the kit's screens: the title the chat was last opened with, or the target id.
     */
    public static String getTitle(Conversation.ConversationType type, String targetId) {
        String title = TITLES.get(type.getName() + ":" + targetId);
        return title == null || title.isEmpty() ? targetId : title;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        String key = type.getName() + ":" + targetId;
        if (title != null && !title.isEmpty()) {
            TITLES.put(key, title);
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", TITLES.containsKey(key) ? TITLES.get(key) : "").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }
}
