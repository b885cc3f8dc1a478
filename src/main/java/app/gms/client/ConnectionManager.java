/*
 * Holds one process-wide ClientSupervisor and the binding contract it implements: subclasses bind
 * and unbind by ConnectionKey, and unbindService builds that key from its separate parts.
 * getInstance and getHandlerThread share instanceLock, and the handler thread is created and
 * started lazily at most once.
 */
package app.gms.client;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    public static final Object instanceLock = new Object();
    public static int DEFAULT_GMS_VERSION = 4225;

    public static HandlerThread handlerThread;
    public static boolean useHandlerThread = false;
    public static ClientSupervisor instance;

    public abstract boolean bindServiceImpl(ConnectionKey connectionKey, ServiceConnection serviceConnection, String logTag, Executor executor);
    public abstract void unbindServiceImpl(ConnectionKey connectionKey, ServiceConnection serviceConnection, String logTag);

    /**
     * Built on the first call only, from the application context; useHandlerThread is read at that
     * moment to choose the shared handler thread's looper over the main looper, so changing it
     * later has no effect on the instance.
     */
    public static ConnectionManager getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new ClientSupervisor(context.getApplicationContext(), useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper());
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (instanceLock) {
            if (handlerThread != null) {
                return handlerThread;
            }
            HandlerThread handlerThread2 = new HandlerThread("GoogleApiHandler", 9);
            ConnectionManager.handlerThread = handlerThread2;
            handlerThread2.start();
            return ConnectionManager.handlerThread;
        }
    }

    public static int getGmsVersion() {
        return DEFAULT_GMS_VERSION;
    }

    public final void unbindService(String action, String packageName, int version, ServiceConnection connection, String logTag, boolean dynamicLookup) {
        ConnectionKey connectionKey = new ConnectionKey(action, packageName, version, dynamicLookup);
        unbindServiceImpl(connectionKey, connection, logTag);
    }
}
