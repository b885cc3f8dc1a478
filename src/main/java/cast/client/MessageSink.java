/*
 * Outbound message contract: sends a namespaced message tagged with a request id to a target, and
 * hands out request ids.
 */
package cast.client;

public interface MessageSink {

    void sendMessage(String namespace, String message, long requestId, String targetId);

    long getRequestId();
}
