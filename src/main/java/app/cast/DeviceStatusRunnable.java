/*
 * Carries one device status to CastClient.updateDeviceStatus for the adapter's client, so the
 * merge and listener callbacks run on whichever thread executes it.
 */
package app.cast;

import com.google.android.gms.cast.internal.zzab;

public final class DeviceStatusRunnable implements Runnable {
    public final CastCallbackAdapter adapter;
    public final zzab status;

    public DeviceStatusRunnable(CastCallbackAdapter listener, zzab status) {
        this.adapter = listener;
        this.status = status;
    }

    @Override
    public final void run() {
        CastClient.updateDeviceStatus(adapter.client, status);
    }
}
