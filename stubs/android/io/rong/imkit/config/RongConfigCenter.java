// Stand-in for RongCloud IMKit (not served on Maven Central): the kit's configuration holders.
package io.rong.imkit.config;

import io.rong.imkit.notification.NotificationConfig;

public class RongConfigCenter {
    private static final ConversationConfig conversationConfig = new ConversationConfig();
    private static final ConversationListConfig conversationListConfig = new ConversationListConfig();
    private static final NotificationConfig notificationConfig = new NotificationConfig();
    private static final FeatureConfig featureConfig = new FeatureConfig();

    public static ConversationConfig conversationConfig() { return conversationConfig; }
    public static ConversationListConfig conversationListConfig() { return conversationListConfig; }
    public static NotificationConfig notificationConfig() { return notificationConfig; }
    public static FeatureConfig featureConfig() { return featureConfig; }
}
