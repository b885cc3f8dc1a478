/*
 * Captures the items, index, count, position and custom data at construction. When performRequest
 * runs, it hands them with the base class's callback to queueInsert on the client's cast channel.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public final class QueueInsertRequest extends RemoteMediaRequest
{
    public final RemoteMediaClient client;
    public final MediaQueueItem [] items;
    public final int index;
    public final int count;
    /**
     * The fields are final, so a request always sends the values it was built with, however late
     * it runs.
     */
    public final long positionMs;
    public final JSONObject customData;

    public QueueInsertRequest(RemoteMediaClient client, MediaQueueItem [] items, int index, int count,
                       long positionMs, JSONObject customData)
    {
        super(client, false);
        this.client = client;
        this.items = items;
        this.index = index;
        this.count = count;
        this.positionMs = positionMs;
        this.customData = customData;
    }

    @Override
    public final void performRequest()
    {
        RemoteMediaClient.getCastChannel(this.client)
            .queueInsert(this.getCallback(),this.items,this.index,this.count,this.positionMs,this.customData);
    }
}
