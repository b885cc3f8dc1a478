/*
 * Restricts a base data processor to private conversations by reporting PRIVATE as its one
 * supported conversation type.
 */
package app.chat.provider;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imlib.model.Conversation;

public final class PrivateConversationProcessor extends BaseDataProcessor {
  @Override
  public Conversation.ConversationType[] supportedTypes() {
    return new Conversation.ConversationType[] {Conversation.ConversationType.PRIVATE};
  }
}
