/*
 * Request that carries nothing besides the client; performRequest calls queueRemove on the
 * client's cast channel with the base class's callback.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;

public final class QueueRemoveRequest extends RemoteMediaRequest
{
    public final RemoteMediaClient client;

    public QueueRemoveRequest(RemoteMediaClient client)
    {
        super(client, false);
        this.client = client;
    }

    @Override
    public final void performRequest()
            throws zzao
    {
        RemoteMediaClient.getCastChannel(this.client).queueRemove(this.getCallback());
    }
}
