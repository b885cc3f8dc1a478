/*
 * Handles two handler messages that carry a ConnectionKey in message.obj, each under the
 * connection-state map lock that ConnectionState also uses. Message 0 removes a ConnectionState
 * that has no client connections left, unbinding it first if it is still bound. Message 1 is the
 * bind timeout armed by ConnectionState.bind: if that state is still binding, its clients receive
 * a disconnect.
 */
package app.gms.client;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.internal.Preconditions;

public final class SupervisorHandlerCallback implements Handler.Callback {
    public final ClientSupervisor supervisor;

    public SupervisorHandlerCallback(ClientSupervisor owner, ConnectionCallbacks callback) {
        supervisor = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ConnectionKey key;
        ConnectionState state;
        int connectionState;
        ComponentName component;
        switch (message.what) {
            case 0:
                // drop a connection that no longer has any clients
                synchronized (ClientSupervisor.getConnectionStates(supervisor)) {
                    key = (ConnectionKey)message.obj;
                    state = (ConnectionState)ClientSupervisor.getConnectionStates(supervisor).get(key);
                    // The entry may already be gone, and a state that has gained a client since
                    // the message was sent is kept.
                    if (state != null && state.hasNoConnections()) {
                        if (state.isBound()) {
                            state.unbind("GmsClientSupervisor");
                        }
                        ClientSupervisor.getConnectionStates(supervisor).remove(key);
                    }
                }
                return true;
            case 1:
                // binding has not called back in time
                synchronized (ClientSupervisor.getConnectionStates(supervisor)) {
                    key = (ConnectionKey)message.obj;
                    state = (ConnectionState)ClientSupervisor.getConnectionStates(supervisor).get(key);
                    if (state == null) {
                        return true;
                    }
                    connectionState = state.getState();
                    // Only state 3 (binding) counts as timed out. If the state reached connected
                    // or disconnected first, the message does nothing.
                    if (connectionState == 3) {
                        String keyString = String.valueOf(key);
                        new StringBuilder(keyString.length() + 47).append("Timeout waiting for ServiceConnection callback ").append(keyString);
                        new Exception();
                        // The component to report is chosen in order: the state's last component,
                        // then the key's component, then the key's package with the class name
                        // "unknown". checkNotNull throws if that package is also null.
                        component = state.getComponentName();
                        if (component == null) {
                            component = key.getComponentName();
                        }
                        if (component == null) {
                            String packageName = key.getPackageName();
                            Preconditions.checkNotNull(packageName);
                            component = new ComponentName(packageName, "unknown");
                        }
                        // This sets the state to 2 and tells every client connection it was
                        // disconnected.
                        state.onServiceDisconnected(component);
                    }
                    return true;
                }
            default:
                // Returning false lets the Handler handle any other message itself.
                return false;
        }
    }
}
