/*
 * Runnable that CastDeviceListener posts to its handler, so handleDeviceStatusUpdate runs on the
 * client's looper with the status captured when the callback arrived.
 */
package cast.client;

import com.google.android.gms.cast.internal.zzab;

public final class DeviceStatusTask implements Runnable {

     public final CastDeviceControllerClient controller;
     public final zzab status;

     public DeviceStatusTask(CastDeviceListener listener, CastDeviceControllerClient controller, zzab status) {
        this.controller = controller;
        this.status = status;
     }

     @Override
     public final void run() {
        CastDeviceControllerClient.handleDeviceStatusUpdate(this.controller, this.status);
     }
}
