/*
 * Receives bind callbacks for one ServiceBrokerClient attempt, identified by index. On connect it
 * stores a requester for the binder under the client's service lock and then reports code 0 with
 * that index. On disconnect it clears the requester under the same lock and posts message 6 to the
 * client's handler.
 */
package app.gms.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class BrokerServiceConnection implements ServiceConnection {
    public final ServiceBrokerClient supervisor;
    public final int index;

    public BrokerServiceConnection(ServiceBrokerClient owner, int index) {
        supervisor = owner;
        this.index = index;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder does not store a requester; it goes to handleConnectionTimeout with code
        // 16.
        if (binder == null) {
            ServiceBrokerClient.handleConnectionTimeout(supervisor, 16);
            return;
        }
        synchronized (ServiceBrokerClient.getServiceLock(supervisor)) {
            // A local object that implements IServiceRequester is used directly, while a remote
            // binder, or any other local object, is wrapped in a ServiceBrokerProxy.
            IInterface service = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            ServiceBrokerClient.setServiceRequester(
                supervisor,
                (service == null || !(service instanceof IServiceRequester))
                ? new ServiceBrokerProxy(binder)
                : (IServiceRequester) service
            );
        }
        supervisor.sendErrorMessageForCode(0, null, index);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ServiceBrokerClient.getServiceLock(supervisor)) {
            ServiceBrokerClient.setServiceRequester(supervisor, null);
        }
        // The message carries the index as arg1 and 1 as arg2.
        supervisor.handler.sendMessage(supervisor.handler.obtainMessage(6, index, 1));
    }
}
