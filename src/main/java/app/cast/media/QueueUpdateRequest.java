/*
 * Holds item ids, an index and custom data, and on performRequest passes them with the base
 * class's callback to queueUpdate on the client's cast channel.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

public final class QueueUpdateRequest extends RemoteMediaRequest
{
    public final RemoteMediaClient client;
    public final int[] itemIds;
    public final int index;
    public final JSONObject customData;

    public QueueUpdateRequest(RemoteMediaClient client, int[] itemIds, int index, JSONObject customData)
    {
        super(client, false);
        this.client = client;
        this.itemIds = itemIds;
        this.index = index;
        this.customData = customData;
    }

    @Override
    public final void performRequest()
            throws zzao
    {
        // A zzao from the channel is declared and left to the caller.
        RemoteMediaClient.getCastChannel(this.client).queueUpdate(this.getCallback(), this.itemIds, this.index, this.customData);
    }
}
