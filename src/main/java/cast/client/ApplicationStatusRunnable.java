/*
 * Bundles one controller client and one application-status update into a Runnable, so that
 * CastDeviceControllerClient.handleApplicationStatusUpdate runs with them whenever the task is
 * finally run.
 */
package cast.client;

import com.google.android.gms.cast.internal.zza;

public final class ApplicationStatusRunnable implements Runnable {
    public final CastDeviceControllerClient client;
    public final zza statusUpdate;

    public ApplicationStatusRunnable(CastDeviceListener castDeviceListener, CastDeviceControllerClient client, zza update) {
        this.client = client;
        this.statusUpdate = update;
    }

    @Override
    public final void run() {
        // Handle the application status update
        CastDeviceControllerClient.handleApplicationStatusUpdate(client, statusUpdate);
    }
}
