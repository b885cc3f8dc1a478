// Stand-in for RongCloud IMKit (not served on Maven Central): connect/logout shortcuts over the in-process store.
package io.rong.imkit;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() { return INSTANCE; }

    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        // timeLimit is ignored here; in IMKit it bounds the connect attempt in seconds and ends it
        // with a timeout error.
        RongCoreClient.connect(token, callback);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) { RongCoreClient.connect(token, callback); }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public void logout() { RongCoreClient.disconnect(); }

    public void disconnect() { RongCoreClient.disconnect(); }
}
