/*
 * Supplies custom emoticon tabs to the chat input extension and tells a shared emoji manager which
 * conversation the input belongs to. getEmoticonTabs builds one tab per group that the manager
 * reports. Attaching to an extension records that extension's target id and conversation type in
 * the manager. The init, disconnect, message and detach callbacks do nothing.
 */
package com.lanvetor.live.app.third.rongcloud.config;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lanvetor.live.app.utils.emoji.EmojiManager;
import com.lanvetor.live.models.EmojiTabModel;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public final class EmoticonExtensionModule implements IExtensionModule
{

    @Override
    public void onInit(Context context, String s)
    {
    }

    @Override
    public void onDisconnect()
    {
    }

    @Override
    public void onReceivedMessage(Message message)
    {
    }

    @Override
    public List getEmoticonTabs()
    {
        List list = new ArrayList();
        List<EmojiTabModel> groupTabs = EmojiManager.INSTANCE.getGroupTabs();
        for (EmojiTabModel emojiTabModel : groupTabs)
            list.add(new MyEmoticonTab(emojiTabModel.getId(), emojiTabModel.getSelectImg()));
        return list;
    }

    @Override
    public List getPluginModules(Conversation.ConversationType conversationType)
    {
        // Contributes no plugin modules; null is returned rather than an empty list.
        return null;
    }

    @Override
    public void onAttachedToExtension(Fragment fragment, RongExtension extension)
    {
        // A null extension or target id becomes an empty target id, and a null extension a null
        // conversation type, so setTarget is still called.
        String targetId = extension != null ? extension.getTargetId() : null;
        EmojiManager.INSTANCE.setTarget(targetId != null ? targetId : "", extension != null ? extension.getConversationType() : null);
    }

    @Override
    public void onDetachedFromExtension()
    {

    }

}
