/*
 * When invoked from a coroutine, posts a welcome line to the current room. It builds a
 * ChatMessageModel sent as the current user, with the greeted user's nickname plus a fixed
 * greeting as text, wraps it as a RoomMessage and hands it to VoiceRoomManager.sendRoomMessage.
 */
package com.lanvetor.live.ui.room.msg

import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import io.rong.imlib.model.MessageContent
import app.chat.message.SystemMessage
import app.chat.message.ChatMessageModel

class SendWelcomeMessageLambda(private val message: SystemMessage) {
    suspend operator fun invoke() {
        // 构建欢迎消息
        val content: MessageContent =
            RoomMessage.CREATOR.createMessage(
                ChatMessageModel(
                    VoiceViewManager.getCurrentUserInfo(),
                    message.userInfo.nickname + "  欢迎👏👏👏"
                )
            )
        // 发送到房间
        VoiceRoomManager.sendRoomMessage(content)
    }
}
