// Stand-in for RongCloud IMKit (not served on Maven Central): renders one message type in the chat page and gives
// its one-line summary for the conversation list. summaryOf() asks the registered providers.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;

import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The kit wraps the content view in its message row, with portrait, name and status; this stub
 * instead returns the content holder as is and passes it as both holder and parentHolder. The
 * static providerOf and summaryOf lookups are the stub's own: the first registered provider that
 * matches wins, and text messages skip the providers entirely.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T content);

    public MessageItemProviderConfig getConfig() { return mConfig; }

    public boolean isItemViewType(UiMessage item) { return isMessageViewType(item.getContent()); }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return onCreateMessageContentViewHolder(parent, viewType); }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        bindMessageContentViewHolder(holder, holder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
    }

    @SuppressWarnings("unchecked")
    public boolean onItemClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        return onItemClick(holder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
    }

    /** The provider registered for this content, or null. */
    public static BaseMessageItemProvider<?> providerOf(MessageContent content) {
        if (content == null) return null;
        for (BaseMessageItemProvider<?> provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
            if (provider.isMessageViewType(content)) return provider;
        }
        return null;
    }

    /** A message's one-line text: the text itself, the registered provider's summary, or its type name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CharSequence summaryOf(Context context, MessageContent content) {
        if (content == null) return "";
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        BaseMessageItemProvider provider = providerOf(content);
        if (provider != null) {
            Spannable summary = provider.getSummarySpannable(context, content);
            if (summary != null) return summary;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return new SpannableString(tag != null ? tag.value() : content.getClass().getSimpleName());
    }
}
