package app.core2;

import android.os.SystemClock;

/**
 * Records the uptime at which bytes were first counted and accumulates the byte counts.
 */
public class TransferClock {
    public long startUptime;
    public long totalBytes;
    public long currentTimeMillis;

    public synchronized void addBytes(long bytes) {
        // Zero means not started, so the first call stamps the uptime whatever the byte count.
        if (this.startUptime == 0) {
            this.startUptime = SystemClock.uptimeMillis();
        }
        this.totalBytes += bytes;
        this.currentTimeMillis += bytes;
    }
    
}
