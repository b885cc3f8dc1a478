/*
 * Turns channel replies into results for one RemoteMediaRequest: a completion becomes a
 * MediaResult, and a replacement becomes a StatusOnlyResult with code 2103.
 */
package app.cast.media;

import app.cast.internal.RequestResultData;
import cast.client.ResultCallback;

import com.google.android.gms.common.api.Status;

public final class RemoteRequestCallback implements ResultCallback {
    public final RemoteMediaRequest request;

    public RemoteRequestCallback(RemoteMediaRequest remoteMediaRequest) {
        request = remoteMediaRequest;
    }

    @Override
    public final void onRequestCompleted(long requestId, int statusCode, Object obj) {
        // A payload of any other type, or null, gives a MediaResult that carries only the status
        // code.
        RequestResultData resultData = obj instanceof RequestResultData ? (RequestResultData) obj : null;
        try {
            request.setResult(new MediaResult(new Status(statusCode), resultData != null ? resultData.customData : null, resultData != null ? resultData.mediaError : null));
        } catch (IllegalStateException e) {
            RemoteMediaClient.getLogger().error(e, "Result already set when calling onRequestCompleted");
        }
    }

    @Override
    public final void onRequestReplaced(long requestId) {
        try {
            this.request.setResult(new StatusOnlyResult(this.request, new Status(2103)));
        } catch (IllegalStateException e) {
            RemoteMediaClient.getLogger().error(e, "Result already set when calling onRequestReplaced");
        }
    }
}
