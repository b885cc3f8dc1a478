/*
 * Posted by CastDeviceListener after a disconnect error. On the looper thread, it passes the
 * captured error code to the cast listener's onApplicationDisconnected.
 */
package cast.client;

public final class DisconnectTask implements Runnable {
    public final CastDeviceControllerClient controller;
    public final int status;

    public DisconnectTask(CastDeviceListener listener, CastDeviceControllerClient controller, int status) {
        this.controller = controller;
        this.status = status;
    }

    @Override
    public final void run() {
        // The cast listener is fetched again at run time, not when the task was created.
        CastDeviceControllerClient.getCastListener(this.controller).onApplicationDisconnected(this.status);
    }
}
