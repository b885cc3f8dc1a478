// Stand-in for RongCloud IMKit (not served on Maven Central): one row of the conversation list.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) { mCore = conversation; }

    public ConversationIdentifier getConversationIdentifier() {
        return new ConversationIdentifier(mCore.getConversationType(), mCore.getTargetId());
    }
}
