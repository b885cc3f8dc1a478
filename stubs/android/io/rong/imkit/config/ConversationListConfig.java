// Stand-in for RongCloud IMKit (not served on Maven Central): conversation-list settings and row providers.
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.provider.ProviderManager;
import io.rong.imlib.model.Conversation;

public class ConversationListConfig {
    private BaseDataProcessor dataProcessor = new BaseDataProcessor<Conversation>();
    private final ProviderManager providerManager = new ProviderManager();

    public BaseDataProcessor getDataProcessor() { return dataProcessor; }
    public void setDataProcessor(BaseDataProcessor dataProcessor) { this.dataProcessor = dataProcessor; }
    public ProviderManager getProviderManager() { return providerManager; }
}
