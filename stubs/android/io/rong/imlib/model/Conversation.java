// Stand-in for RongCloud IMLib (not served on Maven Central): a conversation built from the stored messages.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE(0, "none"), PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) { this.value = value; this.name = name; }

        public int getValue() { return value; }
        public String getName() { return name; }
    }

    private ConversationType conversationType;
    private String targetId;
    private Message latestMessage;
    private int unreadMessageCount;
    private boolean top;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public Message getLatestMessage() { return latestMessage; }
    public void setLatestMessage(Message latestMessage) { this.latestMessage = latestMessage; }
    public MessageContent getLatestMessageContent() { return latestMessage == null ? null : latestMessage.getContent(); }
    /**
     * Derived from the latest message here, and 0 when there is none; the real IMLib Conversation
     * keeps its sent time as a field of its own.
     */
    public long getSentTime() { return latestMessage == null ? 0 : latestMessage.getSentTime(); }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
}
