// Stand-in for RongCloud IMLib (not served on Maven Central): the in-process IM store. connect() succeeds for a
// non-blank token (the backend stand-in issues it at login) and fails for a blank one or while `refuseConnect` is
// set; sent messages are encoded, decoded again through their registered type (as over the wire), kept in memory
// and delivered to the receive listeners on the main thread; conversations are built from the stored messages.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.TextMessage;

public class RongCoreClient {
    /** Test switch: while true every connect fails with RC_CONN_REFUSED. */
    public static volatile boolean refuseConnect = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final List<Message> messages = new ArrayList<>();
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final Set<String> chatRooms = new HashSet<>();
    /** Chat-room KV entries by room (the server keeps the seat entries there). */
    private static final Map<String, Map<String, String>> chatRoomEntries = new HashMap<>();
    private static final List<RongIMClient.KVStatusListener> kvListeners = new CopyOnWriteArrayList<>();
    private static final List<RongIMClient.SyncConversationReadStatusListener> readStatusListeners = new CopyOnWriteArrayList<>();
    private static RongIMClient.ConnectionStatusListener statusListener;
    /** The app server's chat-room status sync (room id, user id of a member who quit), as RongCloud calls it; the backend stand-in sets it. */
    public static volatile java.util.function.BiConsumer<String, String> chatRoomQuitSync;
    private static RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static String currentUserId;
    private static int nextMessageId = 1;

    private static final RongCoreClient INSTANCE = new RongCoreClient();

    static {
        registerMessageType(TextMessage.class);
    }

    public static RongCoreClient getInstance() { return INSTANCE; }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, callback);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) { statusListener = listener; }

    /** Called after a conversation's unread state is cleared. */
    public static void addSyncConversationReadStatusListener(RongIMClient.SyncConversationReadStatusListener listener) {
        readStatusListeners.add(listener);
    }

    public static RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    /** The stand-in's tokens are opaque: the connected user's id is the token itself. */
    public static String getCurrentUserId() { return currentUserId; }

    private static void setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        RongIMClient.ConnectionStatusListener listener = statusListener;
        if (listener != null) MAIN.post(() -> listener.onChanged(newStatus));
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.trim().isEmpty() || refuseConnect) {
            RongIMClient.ConnectionErrorCode code = refuseConnect
                    ? RongIMClient.ConnectionErrorCode.RC_CONN_REFUSED
                    : RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
            status = RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
            if (callback != null) MAIN.post(() -> callback.onError(code));
            return;
        }
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = token;
        if (callback != null) MAIN.post(() -> callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) MAIN.post(() -> callback.onSuccess(token));
    }

    public static void disconnect() {
        currentUserId = null;
        synchronized (chatRooms) {
            chatRooms.clear();
        }
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) types.put(tag.value(), type);
    }

    /** Encodes the content and rebuilds it through its registered type's (byte[]) constructor. */
    static MessageContent transmit(MessageContent content) {
        if (content == null) return null;
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : types.get(tag.value());
        if (type == null) return content;
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) { return type + "/" + targetId; }

    private static Message store(Message message, boolean incoming) {
        synchronized (messages) {
            message.setMessageId(nextMessageId++);
            if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
            messages.add(message);
            if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                String key = key(message.getConversationType(), message.getTargetId());
                Conversation conversation = conversations.remove(key);
                if (conversation == null) conversation = new Conversation(message.getConversationType(), message.getTargetId());
                conversation.setLatestMessage(message);
                if (incoming) conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
                conversations.put(key, conversation);
            }
        }
        return message;
    }

    private static void deliver(Message message) {
        ReceivedProfile profile = new ReceivedProfile(0, false);
        MAIN.post(() -> {
            for (OnReceiveMessageWrapperListener listener : receiveListeners) listener.onReceivedMessage(message, profile);
        });
    }

    private static Message copy(Message message, String senderUserId) {
        Message copy = Message.obtain(message.getTargetId(), message.getConversationType(), transmit(message.getContent()));
        copy.setSenderUserId(senderUserId);
        copy.setSentTime(message.getSentTime());
        copy.setMessageId(message.getMessageId());
        copy.setExtra(message.getExtra());
        return copy;
    }

    public static void sendMessage(Message message, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getTargetId() == null || message.getConversationType() == null) {
            if (callback != null) MAIN.post(() -> callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR));
            return;
        }
        if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) MAIN.post(() -> callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID));
            return;
        }
        boolean inRoom;
        synchronized (chatRooms) {
            inRoom = chatRooms.contains(message.getTargetId());
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM && !inRoom) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) MAIN.post(() -> callback.onError(message, RongIMClient.ErrorCode.NOT_IN_CHATROOM));
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (callback != null) MAIN.post(() -> callback.onAttached(message));
        store(message, false);
        message.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) MAIN.post(() -> callback.onSuccess(message));
        deliver(copy(message, currentUserId));
    }

    public static void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                             MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, transmit(content));
        message.setSenderUserId(senderUserId);
        message.setSentTime(sentTime);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        store(message, true);
        if (callback != null) MAIN.post(() -> callback.onSuccess(message));
        deliver(message);
    }

    public static void joinChatRoom(String chatRoomId, RongIMClient.OperationCallback callback) {
        if (chatRoomId == null || chatRoomId.isEmpty() || status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIMClient.ErrorCode code = chatRoomId == null || chatRoomId.isEmpty()
                    ? RongIMClient.ErrorCode.PARAMETER_ERROR : RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID;
            if (callback != null) MAIN.post(() -> callback.onError(code));
            return;
        }
        synchronized (chatRooms) {
            chatRooms.add(chatRoomId);
        }
        if (callback != null) MAIN.post(callback::onSuccess);
        // A joined room's KV entries are handed to the KV listeners, as the SDK syncs them on join.
        Map<String, String> entries;
        synchronized (chatRoomEntries) {
            entries = new HashMap<>(chatRoomEntries.getOrDefault(chatRoomId, Collections.emptyMap()));
        }
        if (!entries.isEmpty()) MAIN.post(() -> { for (RongIMClient.KVStatusListener l : kvListeners) l.onChatRoomKVUpdate(chatRoomId, entries); });
    }

    public static void addKVStatusListener(RongIMClient.KVStatusListener listener) {
        if (listener != null && !kvListeners.contains(listener)) kvListeners.add(listener);
    }

    public static void removeKVStatusListener(RongIMClient.KVStatusListener listener) { kvListeners.remove(listener); }

    /**
     * The SDK starts afresh in a new process (the host runs one process after another in a JVM): not connected, in no
     * chat room, with none of the ended process's listeners.
     */
    public static void startProcess() {
        currentUserId = null;
        status = RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
        statusListener = null;
        receiveListeners.clear();
        kvListeners.clear();
        readStatusListeners.clear();
        synchronized (chatRooms) {
            chatRooms.clear();
        }
    }

    /** Forgets every chat room's KV entries (the backend stand-in that set them has stopped). */
    public static void clearChatRoomEntries() {
        synchronized (chatRoomEntries) {
            chatRoomEntries.clear();
        }
    }

    /** Sets a chat-room KV entry (as the server does for seats) and tells the KV listeners of a joined room. */
    public static void setChatRoomEntry(String chatRoomId, String key, String value, RongIMClient.OperationCallback callback) {
        synchronized (chatRoomEntries) {
            chatRoomEntries.computeIfAbsent(chatRoomId, k -> new HashMap<>()).put(key, value);
        }
        boolean inRoom;
        synchronized (chatRooms) {
            inRoom = chatRooms.contains(chatRoomId);
        }
        Map<String, String> changed = Collections.singletonMap(key, value);
        MAIN.post(() -> {
            if (inRoom) for (RongIMClient.KVStatusListener l : kvListeners) l.onChatRoomKVUpdate(chatRoomId, changed);
            if (callback != null) callback.onSuccess();
        });
    }

    public static void quitChatRoom(String chatRoomId, RongIMClient.OperationCallback callback) {
        boolean removed;
        synchronized (chatRooms) {
            removed = chatRooms.remove(chatRoomId);
        }
        java.util.function.BiConsumer<String, String> sync = chatRoomQuitSync;
        if (removed && sync != null && currentUserId != null) sync.accept(chatRoomId, currentUserId);
        if (callback == null) return;
        if (removed) MAIN.post(callback::onSuccess);
        else MAIN.post(() -> callback.onError(RongIMClient.ErrorCode.NOT_IN_CHATROOM));
    }

    /** Conversations, newest first; all types when none are given. */
    public static List<Conversation> getConversations(Conversation.ConversationType... filter) {
        List<Conversation> list = new ArrayList<>();
        synchronized (messages) {
            for (Conversation conversation : conversations.values()) {
                boolean wanted = filter == null || filter.length == 0;
                if (filter != null) for (Conversation.ConversationType type : filter) wanted |= type == conversation.getConversationType();
                if (wanted) list.add(conversation);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Stored messages of one conversation, oldest first. */
    public static List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (message.getConversationType() == type && message.getTargetId() != null && message.getTargetId().equals(targetId)) list.add(message);
            }
        }
        return list;
    }

    static void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = getConversations(types);
        MAIN.post(() -> callback.onSuccess(list));
    }

    static void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> older = new ArrayList<>();
        for (Message message : getMessages(type, targetId)) {
            if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) older.add(message);
        }
        Collections.reverse(older);
        List<Message> page = new ArrayList<>(older.subList(0, Math.min(count, older.size())));
        MAIN.post(() -> callback.onSuccess(page));
    }

    public static int getTotalUnreadCount() {
        int total = 0;
        for (Conversation conversation : getConversations()) total += conversation.getUnreadMessageCount();
        return total;
    }

    static void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        int total = getTotalUnreadCount();
        MAIN.post(() -> callback.onSuccess(total));
    }

    static void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (messages) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null) conversation.setUnreadMessageCount(0);
        }
        for (RongIMClient.SyncConversationReadStatusListener listener : readStatusListeners) {
            MAIN.post(() -> listener.onSyncConversationReadStatus(type, targetId));
        }
        if (callback != null) MAIN.post(() -> callback.onSuccess(true));
    }

    static void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (messages) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        if (callback != null) MAIN.post(() -> callback.onSuccess(removed));
    }
}
