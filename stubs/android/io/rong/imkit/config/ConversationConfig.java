// Stand-in for RongCloud IMKit (not served on Maven Central): chat-page settings and message providers.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;

/**
 * The provider list starts empty here, whereas the kit's own config starts it with its built-in
 * message providers.
 */
public class ConversationConfig {
    private boolean showMoreClickAction = true;
    private boolean enableMultiDeviceSync;
    private ConversationClickListener conversationClickListener;
    private final List<BaseMessageItemProvider<?>> messageProviders = new ArrayList<>();

    public void setShowMoreClickAction(boolean show) { showMoreClickAction = show; }
    public boolean isShowMoreClickAction() { return showMoreClickAction; }
    public void setEnableMultiDeviceSync(boolean enable) { enableMultiDeviceSync = enable; }
    public boolean isEnableMultiDeviceSync() { return enableMultiDeviceSync; }
    public void setConversationClickListener(ConversationClickListener listener) { conversationClickListener = listener; }
    public ConversationClickListener getConversationClickListener() { return conversationClickListener; }
    public void addMessageProvider(BaseMessageItemProvider<?> provider) { messageProviders.add(provider); }
    public List<BaseMessageItemProvider<?>> getMessageListProvider() { return messageProviders; }
}
