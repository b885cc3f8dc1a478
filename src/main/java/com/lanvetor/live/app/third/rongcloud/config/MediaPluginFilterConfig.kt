/*
 * Extension config that takes the plus-panel plugins from the base config for a conversation and
 * drops the file and image entries before returning them.
 */
package com.lanvetor.live.app.third.rongcloud.config

import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imlib.model.Conversation

/**
 * 会话页面加号扩展区域过滤（文件、图片消息）
 */
class MediaPluginFilterConfig : DefaultExtensionConfig() {
    override fun getPluginModules(
        conversation_type: Conversation.ConversationType?,
        path: String?
    ): MutableList<IPluginModule> {
        val pluginModules = super.getPluginModules(conversation_type, path)
        // Removal goes through the list iterator so entries can be dropped while walking the list,
        // because calling remove on the list inside a for loop would throw
        // ConcurrentModificationException.
        pluginModules.listIterator().apply {
            while (hasNext()) {
                when (next()) {
                    is FilePlugin -> remove()
                    is ImagePlugin -> remove()
                }
            }
        }
        return pluginModules
    }
}
