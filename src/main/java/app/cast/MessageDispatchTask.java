/*
 * Routes one incoming message by namespace. The callback registered for that namespace in the
 * controller's messageCallbacks map receives the device, the namespace and the message text.
 * Messages for a namespace with no callback are logged and dropped.
 */
package app.cast;

import cast.client.Logger2;

public final class MessageDispatchTask implements Runnable {
    public final CastCallbackAdapter owner;
    public final String namespace;
    public final String message;
  
    public MessageDispatchTask(CastCallbackAdapter owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }
  
    @Override
    public final void run() {
        CastApi.DeviceSessionCallback callback;
        
        CastCallbackAdapter adapter = this.owner;
        String namespace = this.namespace;
        String message = this.message;
        
        // Only the map lookup is under the lock, so the lock is not held while the callback's code
        // runs.
        synchronized (adapter.controller.messageCallbacks) {
            callback = (CastApi.DeviceSessionCallback) adapter.controller.messageCallbacks.get(namespace);
        }
        
        if (callback != null) {
            callback.onMessageReceived(CastClient.getDevice(adapter.controller), namespace, message);
        } else {
            Logger2 logger = CastClient.getLogger();
            logger.debug("Discarded message for unknown namespace '%s'", namespace);
        }
    }
}
