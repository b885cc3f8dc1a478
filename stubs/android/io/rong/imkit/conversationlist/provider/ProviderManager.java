// Stand-in for RongCloud IMKit (not served on Maven Central): the conversation-row providers, asked in order.
package io.rong.imkit.conversationlist.provider;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

public class ProviderManager {
    private final List<BaseConversationProvider> providers = new ArrayList<>();
    private final BaseConversationProvider fallback = new BaseConversationProvider();

    public ProviderManager() { providers.add(new PrivateConversationProvider()); }

    public void addProvider(BaseConversationProvider provider) { providers.add(0, provider); }

    public void replaceProvider(Class<?> oldProviderClass, BaseConversationProvider provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(0, provider);
    }

    public BaseConversationProvider getProvider(BaseUiConversation conversation) {
        for (BaseConversationProvider provider : providers) if (provider.isItemViewType(conversation)) return provider;
        return fallback;
    }

    public int getProviderIndex(BaseUiConversation conversation) {
        BaseConversationProvider provider = getProvider(conversation);
        int index = providers.indexOf(provider);
        return index < 0 ? providers.size() : index;
    }

    public BaseConversationProvider getProviderByIndex(int index) { return index < providers.size() ? providers.get(index) : fallback; }
}
