// Stand-in for RongCloud IMKit (not served on Maven Central): one row of the chat page.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) { this.message = message; }

    public Message getMessage() { return message; }

    public MessageContent getContent() { return message.getContent(); }

    public String getTargetId() { return message.getTargetId(); }

    public int getMessageId() { return message.getMessageId(); }

    public long getSentTime() { return message.getSentTime(); }
}
