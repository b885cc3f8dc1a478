/*
 * Holds a tagged payload with rate-limiting state. tryAcquire decides from the caller's timestamp
 * whether a report may go out now, and report hands the tag and payload to the listener. reset
 * starts a new window at the current time.
 */
package app.net2;

public class ScheduledTask {
    public String tag;
    public Object payload;
    public ReportListener listener;
    /**
     * burstLimit and windowLimit are not set by the constructor; at 0 they disable their checks.
     */
    public long burstLimit;
    public long minInterval;
    public long windowStart;
    public long count;
    public long lastTime;
    public long windowLimit;

    public ScheduledTask(ReportListener listener, String tag, Object payload, long minInterval) {
        String realTag = tag == null ? "" : tag;
        this.listener = listener;
        this.tag = realTag;
        this.payload = payload;
        this.minInterval = minInterval;
    }

    // Returns 1 when allowed, 2 when the burst limit is reached, 0 when called too early
    public int tryAcquire(long now) {
        // The timing checks below override this value, so a call that comes too early returns 0
        // even once the burst limit is reached; for example, with burstLimit 3 and count 3 a
        // timely call returns 2.
        int allow = (this.burstLimit <= 0 || this.count < this.burstLimit) ? 1 : 2;
        // windowLimit gates only the first acquire after reset; windowStart stays 0 until reset is
        // called, so before then the check compares against the epoch.
        if (this.windowLimit > 0 && this.count == 0) {
            if (now - this.windowStart < this.windowLimit) {
                allow = 0;
            }
        } else if (this.lastTime != 0) {
            // Example: minInterval 1000 and lastTime 5000; now 5600 gives 600 and returns 0, while
            // now 6000 passes, sets lastTime to 6000 and increments count.
            if (now - this.lastTime < this.minInterval) {
                allow = 0;
            }
        } else if (now - this.windowStart < this.minInterval) {
            allow = 0;
        }
        if (allow == 1) {
            this.lastTime = now;
            this.count++;
        }
        return allow;
    }

    public void reset() {
        // This uses System.currentTimeMillis and not a caller-supplied time, so the now values
        // passed to tryAcquire must come from the same clock.
        this.windowStart = System.currentTimeMillis();
        this.count = 0;
        this.lastTime = 0;
    }

    public void report(long now) {
        if (this.listener != null) {
            this.listener.onReport(this.tag, this.payload, now);
        }
    }

    public String getTag() {
        return this.tag;
    }
}
