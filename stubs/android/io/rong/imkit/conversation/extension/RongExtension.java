// Stand-in for RongCloud IMKit (not served on Maven Central): the chat page's input area; it knows the conversation
// and lists the "+" entries the extension config gives.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setId(com.lanvetor.live.R.id.rc_extension);
    }

    public void bindToConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
        removeAllViews();
        for (IPluginModule plugin : RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId)) {
            TextView entry = new TextView(getContext());
            entry.setText(plugin.obtainTitle(getContext()));
            entry.setPadding(12, 8, 12, 8);
            addView(entry);
        }
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }
}
