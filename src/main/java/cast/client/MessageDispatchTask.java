/*
 * Runnable posted by CastDeviceListener.onTextMessage. On the looper thread, it looks up the
 * callback registered for the message's namespace and delivers the device, namespace and text to
 * it. If no callback is registered, it logs and discards the message.
 */
package cast.client;

import app.cast.CastApi;

public final class MessageDispatchTask implements Runnable {

    public final CastDeviceControllerClient controller;
    public final String namespace;
    public final String message;

    public MessageDispatchTask(CastDeviceListener listener, CastDeviceControllerClient controller, String namespace, String message) {
        this.controller = controller;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {

        CastApi.DeviceSessionCallback listener;
        // The callback map itself serves as the monitor guarding reads and writes to it.
        Object lock = CastDeviceControllerClient.getMessageReceivedCallbacks(this.controller);
        synchronized (lock) {
            listener = (CastApi.DeviceSessionCallback) CastDeviceControllerClient.getMessageReceivedCallbacks(this.controller).get(namespace);
        }

        // The callback is invoked after the map's monitor is released, so callback code never runs
        // while holding it.
        if (listener != null) {
            listener.onMessageReceived(CastDeviceControllerClient.getCastDevice(this.controller), this.namespace, this.message);
        } else {
            CastDeviceControllerClient.getLogger().log("Discarded message for unknown namespace '%s'", namespace);
        }
    }
}
