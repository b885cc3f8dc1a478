/*
 * Request whose performRequest asks the client's cast channel for status, reporting through the
 * callback from the base class.
 */
package app.cast.media;

public final class MediaStatusRequest extends RemoteMediaRequest
{
    public final RemoteMediaClient client;

    public MediaStatusRequest(RemoteMediaClient client)
    {
        super(client, false);
        this.client = client;
    }

    @Override
    public final void performRequest()
    {
        RemoteMediaClient.getCastChannel(this.client).requestStatus(this.getCallback());
    }
}
