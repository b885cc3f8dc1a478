/*
 * Sends track ids to the client's cast channel through setActiveTracks when performRequest runs,
 * together with the callback from the base class.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;

public final class SetActiveTracksRequest extends RemoteMediaRequest
{
    public final RemoteMediaClient client;
    public final long[] trackIds;

    public SetActiveTracksRequest(RemoteMediaClient client, long [] trackIds)
    {
        super(client, false);
        this.client = client;
        this.trackIds = trackIds;
    }

    @Override
    public final void performRequest()
            throws zzao
    {
        RemoteMediaClient.getCastChannel(this.client).setActiveTracks(this.getCallback(), this.trackIds);
    }
}
