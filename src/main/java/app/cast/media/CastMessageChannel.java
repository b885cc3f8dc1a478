/*
 * Relays outgoing messages to a CastClient2, which must be set through setCastClient before
 * sending. Request ids come from a counter seeded once per instance.
 */
package app.cast.media;

import java.util.concurrent.atomic.AtomicLong;

import app.cast.CastClient2;
import cast.client.ArrayUtils;
import cast.client.MessageSink;

// CastMessageChannel: sends messages through the connected cast client and
// hands out increasing request ids.
public final class CastMessageChannel implements MessageSink
{
    public CastClient2 castClient;
    public final RemoteMediaClient remoteMediaClient;
    public final AtomicLong requestIdCounter;

    /**
     * Initializes a new instance for the given RemoteMediaClient .
     */
    public CastMessageChannel(RemoteMediaClient client)
    {
        remoteMediaClient = client;
        // Keeps the low 16 bits of the seed and scales them by 10000, so a seed ending in 0x0003
        // starts the ids at 30000.
        long n = (ArrayUtils.requestIdSeed() & 0xffffL) * 10000L;
        requestIdCounter = new AtomicLong(n);
    }

    @Override
    public final void sendMessage(String namespace, String message, long requestId, String destination)
    {
        CastClient2 client = castClient;
        if (client == null) {
            // Sending before setCastClient has been called, or after it was passed null, fails
            // here.
            throw new IllegalStateException("Device is not connected");
        }
        client.sendMessage(namespace, message).OooO0OO(new StatusFailureListener(this, requestId));
    }

    public final void setCastClient(CastClient2 castClient)
    {
        this.castClient = castClient;
    }

    @Override
    public final long getRequestId()
    {
        // getAndIncrement keeps ids unique across threads: 30000, then 30001.
        return requestIdCounter.getAndIncrement();
    }
}
