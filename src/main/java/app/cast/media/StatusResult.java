/*
 * Immutable holder that returns the Status given at construction whenever getStatus is called; the
 * other constructor argument is not stored.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements RemoteMediaClient.RemoteResultCallbacks
{
    public final Status status;

    public StatusResult( PendingStatusResult pendingStatusResult, Status status)
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return this.status;
    }
}
