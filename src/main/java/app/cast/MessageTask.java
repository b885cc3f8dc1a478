/*
 * Runnable that hands the stored zza value to CastClient.updateApplicationStatus for the owning
 * adapter's controller.
 */
package app.cast;

import com.google.android.gms.cast.internal.zza;

public final class MessageTask implements Runnable {
    public final CastCallbackAdapter owner;
    public final zza message;
  
    public MessageTask(CastCallbackAdapter owner, zza message) {
        this.owner = owner;
        this.message = message;
    }
  
    @Override
    public final void run() {
        CastClient.updateApplicationStatus(this.owner.controller, this.message);
    }
}
