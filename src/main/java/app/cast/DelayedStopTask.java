/*
 * Runnable that, when run, logs the service's OooO flag and calls stopSelf on the service if that
 * flag is false.
 */
package app.cast;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public final class DelayedStopTask implements Runnable {
    public final CastRemoteDisplayLocalService service;
  
    public DelayedStopTask(CastRemoteDisplayLocalService service) {
        this.service = service;
    }
  
    @Override
    public final void run() {
        CastRemoteDisplayLocalService localService = this.service;
        StringBuilder sb = new StringBuilder();
        sb.append("onCreate after delay. The local service been started: ");
        // This read only feeds the log message, and the flag is read again below to decide whether
        // to stop.
        sb.append(CastRemoteDisplayLocalService.OooO(localService));
        CastRemoteDisplayLocalService.OooO0o(localService, sb.toString());
        
        CastRemoteDisplayLocalService current = this.service;
        if (!CastRemoteDisplayLocalService.OooO(current)) {
            CastRemoteDisplayLocalService.OooO0oO(current, "The local service has not been been started, stopping it");
            // Reached only on the false branch, so a service whose flag is true is left running.
            this.service.stopSelf();
        }
    }
}
