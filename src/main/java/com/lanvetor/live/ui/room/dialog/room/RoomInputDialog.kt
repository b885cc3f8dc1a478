package com.lanvetor.live.ui.room.dialog.room

import com.drake.net.Post
import app.chat.message.ChatMessageModel
import app.chat.message.InteractionBoxMessageModel
import app.chat.message.InteractionMessageModel
import com.lanvetor.live.app.ext.useModelContent
import app.util2.logInfo
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.InteractionMessage
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.app.utils.scrolling.InteractionMsgType
import com.lanvetor.live.models.CheckSendMsgModel
import com.lanvetor.live.models.RoomUserInfoModel
import net.gardanex.handleErrorInfo
import net.gardanex.toErrorInfo
import kotlinx.coroutines.coroutineScope
import app.net.media.OooO_2

class RoomInputDialog {

    /**
     * The ordinal of these constants is sent as operateType, so reordering them changes what the
     * server receives (ROOM_MESSAGE=0, INTERACTION_MESSAGE=1, SCROLLING_MESSAGE=2).
     */
    enum class MessageType {
        ROOM_MESSAGE, INTERACTION_MESSAGE, SCROLLING_MESSAGE
    }

    private fun addRoomIdAndContent(content: String, request: OooO_2) {
        // The check uses the room id from VoiceViewManager, not the roomId argument that the
        // purchase request receives.
        request.OooOoOO("roomId" to VoiceViewManager.roomId, "content" to content)
    }

    private fun addHornMessageParams(
        roomId: String,
        model: CheckSendMsgModel,
        content: String,
        type: MessageType,
        propsId: String,
        request: OooO_2
    ) {
        request.OooOoOO(
            "roomId" to roomId,
            "content" to if (model.isSensitive.useModelContent()) model.content else content,
            "operateType" to type.ordinal,
            "propsId" to propsId
        )
    }

    /**
     * 发送房间消息
     * @param roomId 房间Id
     * @param content 发送内容
     * @param type 消息类型
     * @param propsId 道具Id
     * @return Boolean 发送状态，true 发送成功，false 发送失败
     */
    suspend fun sendRoomMessage(
        roomId: String, content: String, type: MessageType, propsId: String, user: RoomUserInfoModel
    ): Boolean = coroutineScope {
        try {
            // The content check runs before any send or purchase. When
            // isSensitive.useModelContent() is true, the server's returned content replaces the
            // typed text.
            val model = Post<CheckSendMsgModel>("api/v2/room/checkSendMsg") { addRoomIdAndContent(content, this) }.await()
            logInfo("checkMsg($roomId,$content,$type,$propsId): $model", "inputDialog")
            when (type) {
                MessageType.ROOM_MESSAGE -> {
                    VoiceRoomManager.sendRoomMessage(RoomMessage.createMessage(ChatMessageModel(user, if (model.isSensitive.useModelContent()) model.content else content)))
                    return@coroutineScope true
                }

                else -> {
                    // Non-room types are bought first. INTERACTION_MESSAGE returns true once the
                    // purchase succeeds, without sending anything through VoiceRoomManager.
                    Post<String>("api/v2/hornMessage/buy") { addHornMessageParams(roomId, model, content, type, propsId, this) }.await()
                        .apply { logInfo("payForMessage($roomId,$content,$type,$propsId): $this", "inputDialog") }
                    return@coroutineScope when (type) {
                        // For scrolling messages, the result reflects whether the broadcast
                        // succeeded after payment.
                        MessageType.SCROLLING_MESSAGE -> VoiceRoomManager.sendRoomMessage(
                            InteractionMessage.toMessageContent(
                                InteractionBoxMessageModel(
                                    InteractionMessageModel(
                                        user,
                                        if (model.isSensitive.useModelContent()) model.content else content,
                                        "",
                                        "",
                                        InteractionMsgType.SCROLLING
                                    )
                                )
                            )
                        ).isSuccess

                        else -> true
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the check, purchase or send is reported here and yields false.
            e.toErrorInfo().handleErrorInfo()
            return@coroutineScope false
        }
    }
}
