/*
 * Defers ApiConnectionTracker.dispatchConnected for its owner so the call can be posted as a
 * Runnable.
 */
package api.client;

public final class ResumeRunnable implements Runnable {
    public final ApiConnectionTracker owner;

    public ResumeRunnable(ApiConnectionTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ApiConnectionTracker.dispatchConnected(owner);
    }
}
