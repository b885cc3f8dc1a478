/*
 * Runnable that brings a LifecycleCallback up to the stage reported by zzd.OooOOO(owner), handing
 * it the saved Bundle stored under its key.
 */
package api.client;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;

public final class LifecycleStateRunnable implements Runnable {
    public final zzd owner;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleStateRunnable(zzd owner, LifecycleCallback tracker, String key) {
        this.owner = owner;
        this.callback = tracker;
        this.key = key;

    }

    // Replays to the callback every lifecycle stage the owner has already reached
    @Override
    public final void run() {
        // The checks are cumulative and ordered: a stage of 3 calls OooO0o, OooOO0 and OooO0oo in
        // that order, but not OooOO0O or OooO0oO.
        if (zzd.OooOOO(owner) > 0) {
            // Passes null when zzd.OooOOOO(owner) holds no saved state.
            callback.OooO0o(zzd.OooOOOO(owner) != null ? zzd.OooOOOO(owner).getBundle(key) : null);
        }

        if (zzd.OooOOO(owner) >= 2) {
            callback.OooOO0();
        }

        if (zzd.OooOOO(owner) >= 3) {
            callback.OooO0oo();
        }

        if (zzd.OooOOO(owner) >= 4) {
            callback.OooOO0O();
        }

        if (zzd.OooOOO(owner) >= 5) {
            callback.OooO0oO();
        }
    }
}
