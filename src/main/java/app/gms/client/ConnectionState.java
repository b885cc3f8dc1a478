/*
 * Tracks one service binding, identified by a ConnectionKey, and passes its binder callbacks on to
 * every registered client connection. bind() starts the bind through the owner's binding helper
 * and arms a delayed message 1 keyed by the key. The callbacks and unbind() all remove that
 * message. Both callbacks lock the owner's connection-state map, the same lock
 * SupervisorHandlerCallback holds while it reads, times out or removes entries.
 */
package app.gms.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConnectionState implements ServiceConnection, ConnectionListener {
    // 1 = connected, 2 = disconnected, 3 = binding
    public int state;
    /**
     * True only while a bindService call has succeeded and unbind() has not yet run; handler
     * message 0 checks it before unbinding.
     */
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    public final ConnectionKey key;
    /**
     * Keys identify clients for hasConnection and removal. Callbacks go to the values, so a key
     * mapped to another connection forwards to that one.
     */
    public final Map connections;
    public final ClientSupervisor owner;

    public ConnectionState(ClientSupervisor parent, ConnectionKey key) {
        owner = parent;
        this.key = key;
        connections = new HashMap();
        state = 2;
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    public final int getState() {
        return state;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final IBinder getBinder() {
        return binder;
    }

    /**
     * The string argument is not used, and a duplicate key replaces the earlier target.
     */
    public final void addConnection(ServiceConnection connection, ServiceConnection connection2, String str) {
        connections.put(connection, connection2);
    }

    public final void removeConnection(ServiceConnection connection, String str) {
        connections.remove(connection);
    }

    public final void bind(String str, Executor executor) {
        // The state is set to binding before the call, so a timeout that fires in the meantime
        // sees state 3.
        state = 3;
        final ClientSupervisor supervisor = owner;
        this.bound = ClientSupervisor.getBindingHelper(supervisor).bindService(ClientSupervisor.getContext(supervisor), str, key.getServiceIntent(ClientSupervisor.getContext(supervisor)), this, key.getClientName(), executor);
        if (this.bound) {
            Message timeoutMessage = ClientSupervisor.getHandler(supervisor).obtainMessage(1, key);
            final ClientSupervisor delayOwner = owner;
            // If no connect or disconnect callback arrives before the bind timeout,
            // SupervisorHandlerCallback case 1 forces a disconnect.
            ClientSupervisor.getHandler(delayOwner).sendMessageDelayed(timeoutMessage, ClientSupervisor.getBindTimeout(delayOwner));
            return;
        }
        state = 2;
        try {
            final ClientSupervisor unbindOwner = owner;
            // On a failed bind the state goes back to disconnected and any partial registration is
            // released. An IllegalArgumentException from unbindService is swallowed.
            ClientSupervisor.getBindingHelper(unbindOwner).unbindService(ClientSupervisor.getContext(unbindOwner), this);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public final void unbind(String str) {
        final ClientSupervisor handlerOwner = owner;
        // The pending timeout is cancelled first, so it cannot fire for a binding that has already
        // been released.
        ClientSupervisor.getHandler(handlerOwner).removeMessages(1, key);
        final ClientSupervisor unbindOwner = owner;
        ClientSupervisor.getBindingHelper(unbindOwner).unbindService(ClientSupervisor.getContext(unbindOwner), this);
        this.bound = false;
        state = 2;
    }

    public final boolean hasConnection(ServiceConnection connection) {
        return connections.containsKey(connection);
    }

    public final boolean isBound() {
        return bound;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (ClientSupervisor.getConnectionStates(owner)) {
            ClientSupervisor.getHandler(owner).removeMessages(1, key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection sc : (Collection<ServiceConnection>) connections.values()) {
                sc.onServiceConnected(componentName, iBinder);
            }
            // State becomes connected only after every client has been notified.
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ClientSupervisor.getConnectionStates(owner)) {
            ClientSupervisor.getHandler(owner).removeMessages(1, key);
            this.binder = null;
            // The component is kept even on disconnect; the timeout handler prefers it when it
            // picks a component to report.
            this.componentName = componentName;
            for (ServiceConnection sc : (Collection<ServiceConnection>) connections.values()) {
                sc.onServiceDisconnected(componentName);
            }
            state = 2;
        }
    }
}
