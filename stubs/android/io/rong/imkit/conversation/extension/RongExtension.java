// Stand-in for RongCloud IMKit (not served on Maven Central): the chat page's input area. It shows the kit's input
// panel (layout rc_extension_input_panel, which the app supplies): the text typed there goes to the conversation as a
// text message on 发送; below it, the "+" entries the extension config gives.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvetor.live.R;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final LinearLayout plugins;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rc_extension_input_panel, this, true);
        findViewById(R.id.input_panel_send_btn).setOnClickListener(v -> sendText());
        plugins = new LinearLayout(context);
        addView(plugins);
    }

    public void bindToConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
        plugins.removeAllViews();
        for (IPluginModule plugin : RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId)) {
            TextView entry = new TextView(getContext());
            entry.setText(plugin.obtainTitle(getContext()));
            entry.setPadding(12, 8, 12, 8);
            plugins.addView(entry);
        }
    }

    /** Sends the typed text (nothing when blank) and clears the field. */
    private void sendText() {
        EditText input = getInputEditText();
        String text = input.getText().toString().trim();
        if (text.isEmpty() || targetId == null) return;
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    public EditText getInputEditText() { return findViewById(R.id.edit_btn); }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }
}
