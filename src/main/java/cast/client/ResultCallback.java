/*
 * Receives RequestTracker outcomes: either a request replaced by a newer one, or a finished
 * request with its status and result.
 */
package cast.client;

public interface ResultCallback {
    void onRequestTimeout(long requestId);

    void onRequestResult(long requestId, int statusCode, Object result);
}
