/*
 * Request that, when run, asks the client's cast channel to remove the given item ids, passing the
 * base class's callback and the optional custom data.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

public final class ItemsRemoveRequest extends RemoteMediaRequest
{
    public final RemoteMediaClient client;
    public final int [] itemIds;
    public final JSONObject customData;

    public ItemsRemoveRequest(RemoteMediaClient client, int [] itemIds, JSONObject customData)
    {
        super(client, false);
        this.client = client;
        this.itemIds = itemIds;
        this.customData = customData;
    }

    @Override
    public final void performRequest()
            throws zzao
    {
        // A zzao thrown by the channel call propagates to the caller of performRequest.
        RemoteMediaClient.getCastChannel(this.client).removeItems(this.getCallback(), this.itemIds, this.customData);
    }
}
