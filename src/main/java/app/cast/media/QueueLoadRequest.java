/*
 * Stores the items, start index and custom data, then on performRequest forwards them to queueLoad
 * on the client's cast channel together with the callback from the base class.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

// QueueLoadRequest: RemoteMediaRequest that loads a new set of items
// starting at the given index.
public final class QueueLoadRequest extends RemoteMediaRequest
{
    public final RemoteMediaClient client;
    public final MediaQueueItem [] items;
    public final int startIndex;
    public final JSONObject customData;

    public QueueLoadRequest(RemoteMediaClient client, MediaQueueItem [] items, int startIndex, JSONObject customData)
    {
        super(client, false);
        this.client = client;
        this.items = items;
        this.startIndex = startIndex;
        this.customData = customData;
    }

    @Override
    public final void performRequest()
            throws zzao
    {
        // Only items, startIndex and customData come from the caller; the three arguments after
        // startIndex are always 0, -1 and -1L here.
        RemoteMediaClient.getCastChannel(this.client)
                .queueLoad(this.getCallback(), this.items, this.startIndex, 0,-1,-1L, this.customData);
    }
}
