/*
 * Turns each chat message collected from a flow into a scrolling danmu item, copying the sender's
 * user info and the view model's barrage image before handing it to the scope holder.
 */
package com.lanvetor.live.ui.room.lifecycle

import app.chat.message.InteractionMessageModel
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.scrolling.ScrollingModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 弹幕消息
 */
class BulletChatCollector(
    private val lifecycle: RoomInfoLifecycle
) : FlowCollector<InteractionMessageModel> {

    override suspend fun emit(value: InteractionMessageModel) {
        applyBulletChat(value)
    }

    private fun applyBulletChat(message: InteractionMessageModel) {
        // While this room setting is off, messages are dropped here and not kept for later.
        if (UserConfig.userRoomSetting.getIsAllBulletChat()) {
            ScrollingModel(message).apply {
                userInfo = message.userInfo
                danMuBarrageImg = lifecycle.vm.barrageImg
            }.also { lifecycle.scopeHolder.showDanMu(it, false) }
        }
    }
}
