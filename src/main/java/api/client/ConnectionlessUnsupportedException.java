/*
 * ExceptionLogger with a fixed message for connectionless clients, whose looper comes from the
 * wrapped client's OooOOo().
 */
package api.client;

import android.os.Looper;

/**
 * 无连接客户端的不支持异常
 */
public final class ConnectionlessUnsupportedException extends ExceptionLogger {

    public final com.google.android.gms.common.api.OooO0OO_2 client;

    public ConnectionlessUnsupportedException(com.google.android.gms.common.api.OooO0OO_2 client) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.client = client;
    }

    @Override
    public final Looper getLooper()
    {
        return client.OooOOo();
    }
}
