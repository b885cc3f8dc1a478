/*
 * Reports a failed task back to the cast channel through notifyRequestFailed, using the request id
 * it was built with.
 */
package app.cast.media;

import tasks.core.OnFailureListener;

import com.google.android.gms.common.api.ApiException;

public final class StatusFailureListener implements OnFailureListener {
    public final SessionEventHandler owner;
    public final long requestId;

    public StatusFailureListener(SessionEventHandler sessionEventHandler, long j) {
        this.owner = sessionEventHandler;
        this.requestId = j;
    }

    @Override
    public final void onFailure(Exception e) {
        SessionEventHandler handler = this.owner;
        long j = this.requestId;
        // An ApiException supplies its own status code; any other exception is reported as code
        // 13.
        int i = e instanceof ApiException ? ((ApiException) e).getStatusCode() : 13;
        RemoteMediaClient.getCastChannel(handler.client).notifyRequestFailed(j, i);
    }
}
