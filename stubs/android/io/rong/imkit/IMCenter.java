// Stand-in for RongCloud IMKit (not served on Maven Central): the kit's entry over the in-process IM store.
package io.rong.imkit;

import android.app.ActivityThread;
import android.app.Application;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private Application context;
    private String appKey;
    private MessageInterceptor messageInterceptor;

    public static IMCenter getInstance() { return INSTANCE; }

    public static void init(Application context, String appKey, InitOption option) {
        if (!INSTANCE.isInitialized()) RongCoreClient.startProcess(); // the first set-up in this process
        INSTANCE.context = context;
        INSTANCE.appKey = appKey;
    }

    /** Set up in this process: for its Application (the host runs one process after another in a JVM, each with a new one). */
    public boolean isInitialized() {
        ActivityThread process = ActivityThread.currentActivityThread();
        return context != null && process != null && context == process.getApplication();
    }

    public Application getContext() { return isInitialized() ? context : null; }

    public String getAppKey() { return appKey; }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongCoreClient.getCurrentConnectionStatus();
    }

    public void addSyncConversationReadStatusListener(RongIMClient.SyncConversationReadStatusListener listener) {
        RongCoreClient.addSyncConversationReadStatusListener(listener);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) { messageInterceptor = interceptor; }

    public MessageInterceptor getMessageInterceptor() { return messageInterceptor; }

    /** Sends through the store unless the interceptor takes the message. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(message)) return;
        RongCoreClient.sendMessage(message, callback);
        if (messageInterceptor != null && message.getSentStatus() == Message.SentStatus.SENT) {
            messageInterceptor.interceptOnSentMessage(message);
        }
    }

    public void logout() { RongCoreClient.disconnect(); }
}
