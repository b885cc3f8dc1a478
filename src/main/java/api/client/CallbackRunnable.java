/*
 * Wraps a call to ApiConnectionTracker.dispatchSuspended so the tracker and its int code can be
 * posted and run later as a Runnable.
 */
package api.client;

public final class CallbackRunnable implements Runnable {
    public final ApiConnectionTracker target;
    public final int code;

    public CallbackRunnable(ApiConnectionTracker tracker, int code) {
        this.target = tracker;
        this.code = code;
    }

    @Override
    public final void run() {
        ApiConnectionTracker.dispatchSuspended(target, code);
    }
}
