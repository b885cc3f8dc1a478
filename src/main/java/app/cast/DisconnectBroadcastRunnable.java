/*
 * Sets the adapter's client to connectionState 3, then passes the disconnect code to every
 * registered CastCallback in list order.
 */
package app.cast;

import java.util.List;

public final class DisconnectBroadcastRunnable implements Runnable {

    public final CastCallbackAdapter adapter;
    public final int code;

    public DisconnectBroadcastRunnable(CastCallbackAdapter listener, int code) {
        this.adapter = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        int code = this.code;
        CastClient.setConnectionState(adapter.client, 3);
        // Iterating a synchronized list needs its lock held; without it, a concurrent
        // registerCallback could break the loop.
        synchronized (CastClient.getListeners(adapter.client)) {
            for (CastCallback callback : (List<CastCallback>) CastClient.getListeners(adapter.client)) {
                callback.onDisconnected(code);
            }
        }
    }
}
