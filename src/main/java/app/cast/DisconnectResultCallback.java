/*
 * Completes a remote-display task when the display session ends. On disconnect or error it logs
 * through the client's logger and releases the client's virtual display. It then fails the
 * TaskCompletionSource through StatusCallbacks.setError, with a different status for each of the
 * two events.
 */
package app.cast;

import com.google.android.gms.common.api.Status;

import api.client.StatusCallbacks;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DisconnectResultCallback extends DisplayCallbackBase {

    public final CastRemoteDisplayClient client;
    public final TaskCompletionSource taskSource;

    public DisconnectResultCallback(CastRemoteDisplayClient castRemoteDisplayClient, TaskCompletionSource taskCompletionSource) {
        super(null);
        this.client = castRemoteDisplayClient;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onDisconnected() {
        CastRemoteDisplayClient.getLogger(this.client).log("onDisconnected");
        // The display is released before the task is completed, so anything triggered by
        // completion runs after the release.
        CastRemoteDisplayClient.releaseVirtualDisplay(this.client);
        StatusCallbacks.setError(Status.OooO0oo, this.taskSource);
    }

    @Override
    public final void onError(int i) {
        // The error code i is only logged; the task gets the fixed Status.OooOO0 whatever i is.
        CastRemoteDisplayClient.getLogger(this.client).log("onError: %d", Integer.valueOf(i));
        CastRemoteDisplayClient.releaseVirtualDisplay(this.client);
        StatusCallbacks.setError(Status.OooOO0, this.taskSource);
    }
}
