/*
 * Wraps a ResultCallback for a MediaQueue request. A result clears the queue's pending request
 * through MediaQueue.setPendingRequest and is then forwarded, while a timeout is forwarded without
 * clearing it. With a null delegate, nothing is forwarded.
 */
package cast.client;

public final class ForwardingListener implements ResultCallback {
    public final MediaQueue mediaQueue;
    public final ResultCallback delegate;

    public ForwardingListener(MediaQueue mediaQueue, ResultCallback delegate) {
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
    public final void onRequestResult(long requestId, int statusCode, Object errorMessage) {
        MediaQueue.setPendingRequest(mediaQueue, null);
        if (delegate != null) {
            delegate.onRequestResult(requestId, statusCode, errorMessage);
        }
    }
}
