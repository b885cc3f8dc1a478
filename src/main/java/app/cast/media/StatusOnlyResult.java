/*
 * Result that carries only a Status; RemoteMediaRequest uses it for failures, replaced requests
 * and zzao errors.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

public final class StatusOnlyResult implements RemoteMediaClient.MediaChannelResult {
    public final Status status;

    public StatusOnlyResult(RemoteMediaRequest remoteMediaRequest, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
