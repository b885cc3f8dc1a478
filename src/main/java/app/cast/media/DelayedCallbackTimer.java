/*
 * Keeps a set of progress listeners and notifies them periodically on the client's main Handler.
 * start posts a TimerTickTask after delayMillis, and the task notifies the listeners and then
 * reposts itself, so ticks repeat until stop removes it. The task reads the listener set through
 * getCallbacks, so listeners added or removed take effect on the next tick.
 */
package app.cast.media;

import java.util.HashSet;
import java.util.Set;

public final class DelayedCallbackTimer {
    public final RemoteMediaClient session;
    /**
     * Backed by a HashSet, so a listener added twice is kept once and notified once per tick.
     */
    public final Set callbacks;
    public final long delayMillis;
    public final Runnable task;
    /**
     * Only start and stop change this; a tick leaves it as it is.
     */
    public boolean running;

    public DelayedCallbackTimer(RemoteMediaClient remoteMediaClient, long delay) {
        this.session = remoteMediaClient;
        this.callbacks = new HashSet();
        this.delayMillis = delay;
        this.task = new TimerTickTask(this, remoteMediaClient);
    }

    public static long delayMillisOf(DelayedCallbackTimer timer) {
        return timer.delayMillis;
    }

    public static Set getCallbacks(DelayedCallbackTimer timer) {
        return timer.callbacks;
    }

    public final void addCallback(RemoteMediaClient.ProgressListener progressListener) {
        this.callbacks.add(progressListener);
    }

    public final void removeCallback(RemoteMediaClient.ProgressListener progressListener) {
        this.callbacks.remove(progressListener);
    }

    public final boolean hasCallbacks() {
        return !this.callbacks.isEmpty();
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final long getDelayMillis() {
        return this.delayMillis;
    }

    // Reschedules the periodic task from now
    public final void start() {
        // Removing first means a second start call leaves one pending post rather than two tick
        // chains running side by side.
        RemoteMediaClient.getMainHandler(this.session).removeCallbacks(this.task);
        this.running = true;
        RemoteMediaClient.getMainHandler(this.session).postDelayed(this.task, this.delayMillis);
    }

    public final void stop() {
        RemoteMediaClient.getMainHandler(this.session).removeCallbacks(this.task);
        this.running = false;
    }
}
