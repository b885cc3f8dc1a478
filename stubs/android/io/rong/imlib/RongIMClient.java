// Stand-in for RongCloud IMLib (not served on Maven Central): the client API over the in-process store
// kept by RongCoreClient (connect, send, chat rooms and their KV entries, conversations, unread counts). No network.
package io.rong.imlib;

import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() { return INSTANCE; }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_USER_BLOCKED(31009), RC_CONN_REFUSED(30000),
        RC_CONNECT_TIMEOUT(34006);

        private final int value;

        ConnectionErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), PARAMETER_ERROR(33003, "parameter error"), NOT_IN_CHATROOM(23406, "not in chat room"),
        RC_NET_CHANNEL_INVALID(30001, "not connected");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) { this.code = code; this.message = message; }

        public int getValue() { return code; }
        public int getCode() { return code; }
        public String getMessage() { return message; }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT,
            CONN_USER_BLOCKED, SIGN_OUT, SUSPEND, TIMEOUT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface SyncConversationReadStatusListener {
        void onSyncConversationReadStatus(Conversation.ConversationType type, String targetId);
    }

    /** Chat-room KV changes of the rooms joined. */
    public interface KVStatusListener {
        void onChatRoomKVUpdate(String roomId, Map<String, String> chatRoomKvMap);
    }

    public void addKVStatusListener(KVStatusListener listener) { RongCoreClient.addKVStatusListener(listener); }

    public void removeKVStatusListener(KVStatusListener listener) { RongCoreClient.removeKVStatusListener(listener); }

    public void setChatRoomEntry(String chatRoomId, String key, String value, OperationCallback callback) {
        RongCoreClient.setChatRoomEntry(chatRoomId, key, value, callback);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static void connect(String token, ConnectCallback callback) { RongCoreClient.connect(token, callback); }

    /**
     * timeLimit is ignored in this stub, which connects without any timeout; in the SDK it is the
     * connect timeout in seconds, after which onError receives RC_CONNECT_TIMEOUT.
     */
    public static void connect(String token, int timeLimit, ConnectCallback callback) { RongCoreClient.connect(token, callback); }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) { RongCoreClient.setConnectionStatusListener(listener); }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) RongCoreClient.registerMessageType(type);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) { RongCoreClient.registerMessageType(type); }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return RongCoreClient.getCurrentConnectionStatus(); }

    public String getCurrentUserId() { return RongCoreClient.getCurrentUserId(); }

    /** The stand-in keeps no heartbeat; nothing to cancel. */
    public void cancelSDKHeartBeat() {
    }

    public void disconnect() { RongCoreClient.disconnect(); }

    public void logout() { RongCoreClient.disconnect(); }

    /**
     * pushContent and pushData are dropped in this stub; in the SDK they set the push notification
     * text and payload delivered to a receiver who is offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongCoreClient.sendMessage(message, callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        RongCoreClient.sendMessage(Message.obtain(targetId, type, content), callback);
    }

    /** Puts a message from another user into the store and hands it to the receive listeners. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        // receivedStatus is not passed on in this stub, unlike the SDK, which stores it with the
        // inserted message.
        RongCoreClient.insertIncomingMessage(type, targetId, senderUserId, content, sentTime, callback);
    }

    /**
     * defMessageCount is ignored in this stub; the SDK pulls that many recent room messages on
     * joining, with -1 meaning none.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        RongCoreClient.joinChatRoom(chatRoomId, callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) { RongCoreClient.quitChatRoom(chatRoomId, callback); }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongCoreClient.getConversationList(callback, types);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        RongCoreClient.getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) { RongCoreClient.getTotalUnreadCount(callback); }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        RongCoreClient.clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        RongCoreClient.removeConversation(type, targetId, callback);
    }
}
