/*
 * Timer task that, on each run, calls NetConfig.pendingIdsFetch with the NetConfig it was built
 * with.
 */
package app.cast.media;

import java.util.TimerTask;

public final class CallbackTimerTask extends TimerTask {
    public final NetConfig config;

    public CallbackTimerTask(NetConfig netConfig) {
        this.config = netConfig;
    }

    @Override
    public final void run() {
        NetConfig.pendingIdsFetch(this.config);
    }
}
