/*
 * Sends text messages and issues request IDs for one namespace through a MessageSink that can be
 * attached later. Without a sink, both generateRequestId and sendTextMessage only log a warning,
 * and generateRequestId then returns 0. Subclasses supply onSinkDetached, so a sink should be
 * attached before the channel is used.
 */
package cast.client;

public abstract class BaseCastChannel {
    public final String namespace;
    public final Logger2 logger;
    public MessageSink sink;

    public BaseCastChannel(String namespace, String tag, String subTag) {
        ArrayUtils.checkNotEmpty(namespace);
        this.namespace = namespace;
        this.logger = new Logger2("MediaControlChannel", null);
    }

    public final void attachSink(MessageSink messageSink) {
        this.sink = messageSink;
        if (messageSink == null) {
            // Only attaching null runs onSinkDetached; attaching a new non-null sink replaces the
            // old one with no notice.
            onSinkDetached();
        }
    }

    public final long generateRequestId() {
        MessageSink messageSink = this.sink;
        if (messageSink != null) {
            return messageSink.getRequestId();
        }
        this.logger.warn("Attempt to generate requestId without a sink");
        return 0L;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public abstract void onSinkDetached();

    public final void sendTextMessage(String message, long requestId, String targetId) {
        MessageSink messageSink = this.sink;
        if (messageSink != null) {
            String channelNamespace = this.namespace;
            messageSink.sendMessage(channelNamespace, message, requestId, targetId);
        } else {
            this.logger.warn("Attempt to send text message without a sink");
        }
    }
}
