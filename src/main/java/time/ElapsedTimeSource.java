/*
 * TimeSource giving milliseconds since boot, including sleep, which setting the wall clock does
 * not change.
 */
package time;

import android.os.SystemClock;

public class ElapsedTimeSource implements TimeSource {

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
