/*
 * Wraps a ResultCallback for a MediaQueue request and forwards timeouts and results to it. On a
 * result with status 2001, it first logs the local sequence number and asks the queue's sequence
 * fetcher to fetch the sequence number again, then forwards the same status. Any other status
 * passes through unchanged.
 */
package cast.client;

public final class SequenceSyncListener implements ResultCallback {
    public final MediaQueue mediaQueue;
    public final ResultCallback delegate;

    public SequenceSyncListener(MediaQueue mediaQueue, ResultCallback delegate) {
        this.mediaQueue = mediaQueue;
        this.delegate = delegate;
    }

    @Override
    public final void onRequestTimeout(long requestId) {
        if (delegate != null) {
            delegate.onRequestTimeout(requestId);
        }
    }

    @Override
    public final void onRequestResult(long requestId, int statusCode, Object data) {
        // The 2001 refetch sits inside the delegate check, so with a null delegate no refetch
        // happens either.
        if (delegate != null) {
            if (statusCode == 2001) {
                Object[] args = new Object[1];
                Logger2 logger = mediaQueue.logger;
                args[0] = MediaQueue.getLocalSequenceNumber(mediaQueue);
                logger.info("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", args);
                MediaQueue.getSequenceFetcher(mediaQueue).fetchSequenceNumber();
                statusCode = 2001;
            }
            delegate.onRequestResult(requestId, statusCode, data);
        }
    }
}
