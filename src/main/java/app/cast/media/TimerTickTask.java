/*
 * Periodic tick for DelayedCallbackTimer, run as a Runnable on the client's main Handler.
 */
package app.cast.media;

import java.util.TimerTask;

public final class TimerTickTask extends TimerTask {
    public final DelayedCallbackTimer timer;
    public final RemoteMediaClient client;

    public TimerTickTask(DelayedCallbackTimer delayedCallbackTimer, RemoteMediaClient remoteMediaClient) {
        this.timer = delayedCallbackTimer;
        this.client = remoteMediaClient;
    }

    // Notifies the progress listeners, then reposts itself
    @Override
    public final void run() {
        // Reads the timer's live listener set, so listeners added since the last tick are notified
        // too; reposting after notifying measures each interval from the end of a tick.
        RemoteMediaClient.notifyProgressListeners(this.timer.session, DelayedCallbackTimer.getCallbacks(this.timer));
        RemoteMediaClient.getMainHandler(this.timer.session).postDelayed(this, DelayedCallbackTimer.delayMillisOf(this.timer));
    }
}
