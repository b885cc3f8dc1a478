/*
 * Watches connectivity through either a NetworkCallback or a CONNECTIVITY_ACTION broadcast
 * receiver. On each change it reads the current network type and then runs notifyNetworkChanged
 * over the shared pendingTasks list. The callback reads the type using the stored context field,
 * while the receiver uses the context it is given.
 */
package app.network.monitor;

import notify.ListenerNotifier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {

    public static final app.network.monitor.NetworkMonitor INSTANCE = new app.network.monitor.NetworkMonitor();

    public Context context;

    public java.util.List pendingTasks = new java.util.ArrayList();

    public android.net.ConnectivityManager.NetworkCallback networkCallback
        = new android.net.ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(android.net.Network network) {
            super.onAvailable(network);
            // Uses the context field, which must be set before this callback fires; otherwise
            // getNetworkType fails inside its try block and returns 0.
            int type = getNetworkType(context);
            app.network.monitor.NetworkMonitor.notifyNetworkChanged(app.network.monitor.NetworkMonitor.this, type);
        }

        @Override
        public void onLost(android.net.Network network) {
            super.onLost(network);
            int type = getNetworkType(context);
            app.network.monitor.NetworkMonitor.notifyNetworkChanged(app.network.monitor.NetworkMonitor.this, type);
        }
    };

    public boolean registered = false;

    /**
     * The receiver relies on the context passed in by the system rather than on the context field.
     */
    public android.content.BroadcastReceiver connectivityReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                int type = getNetworkType(context);
                app.network.monitor.NetworkMonitor.notifyNetworkChanged(
                    app.network.monitor.NetworkMonitor.this,
                    type
                );
            }
        }
    };

    // 返回网络类型：1 为 WiFi，2 为蜂窝网络，0 为其他或无网络
    public int getNetworkType(Context context) {
        int netType = 0;
        // Any exception, including a null context or a null service, is swallowed and leaves the
        // result at 0.
        try {
            // 获取网络连接管理服务
            ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            Network network = connectivityManager
                .getActiveNetwork();
            // No active network, or no capabilities for it, leaves the default of 0.
            if (network != null) {
                NetworkCapabilities nc
                    = connectivityManager.getNetworkCapabilities(network);
                if (nc != null) {
                    // WiFi is checked first, so a network that reports both WiFi and cellular
                    // transports yields 1. Any other transport, such as Ethernet, leaves 0.
                    if (nc.hasTransport
                        (NetworkCapabilities.TRANSPORT_WIFI)) {
                        netType = 1;
                    } else if (nc.hasTransport
                        (NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        netType = 2;
                    }
                }
            }
        } catch (Exception e) {
        }
        return netType;
    }

    public static void notifyNetworkChanged(
        app.network.monitor.NetworkMonitor networkMonitor,
        int type
    ) {
        // Every entry of pendingTasks is passed on, in order.
        for (Object task : networkMonitor.pendingTasks) {
            notify.ListenerNotifier.dispatch(task);
        }
    }
}
