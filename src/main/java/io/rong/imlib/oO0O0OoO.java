/*
 * Gets the IBinder of a JobServiceEngineImpl by calling its getBinder method.
 */
package io.rong.imlib;

import android.os.IBinder;

public abstract class oO0O0OoO {

    public static IBinder OooO00o(RongJobIntentService.JobServiceEngineImpl engine) {
        return engine.getBinder();
    }
}
