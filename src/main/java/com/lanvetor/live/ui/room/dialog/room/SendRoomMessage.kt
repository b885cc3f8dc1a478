/*
 * Sends a chat message from the room input dialog. checkAndSendMessage first awaits a check call,
 * and for types other than ROOM_MESSAGE it then awaits a buy call. Only after that does it post
 * the message through VoiceRoomManager. The check result's isSensitive flag decides whether the
 * server-returned content replaces the typed text in every later step.
 */
package com.lanvetor.live.ui.room.dialog.room

import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.InteractionMessage
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.app.utils.scrolling.InteractionMsgType
import com.lanvetor.live.models.CheckSendMsgModel
import com.lanvetor.live.models.RoomUserInfoModel
import com.drake.net.Post
import net.gardanex.handleThrowable
import app.util2.showError
import app.util2.logInfo
import app.chat.message.ChatMessageModel
import app.chat.message.InteractionBoxMessageModel
import app.chat.message.InteractionMessageModel
import app.net.media.RequestBuilder2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * The room id comes from VoiceViewManager, not from the roomId passed to checkAndSendMessage.
 */
fun RequestBuilder2.addCheckParams(content: String) {
    addParams(
        "roomId" to VoiceViewManager.roomId,
        "content" to content,
    )
}

fun RequestBuilder2.addBuyParams(
    roomId: String, model: CheckSendMsgModel, content: String,
    messageType: RoomInputDialogFragment.MessageType, propsId: String?,
) {
    addParams(
        "roomId" to roomId,
        "content" to if (model.isSensitive.isTrue) model.content else content,
        "operateType" to messageType.ordinal,
        "propsId" to propsId,
    )
}

/**
 * Checks the message text, pays for paid message types and sends the message to the room.
 * Returns false when any step fails.
 */
suspend fun checkAndSendMessage(
    scope: CoroutineScope, roomId: String, content: String, type: RoomInputDialogFragment.MessageType,
    propsId: String?, user: RoomUserInfoModel,
): Boolean {
    return try {
        val checkModel = scope.Post<CheckSendMsgModel>("api/v2/room/checkSendMsg") { addCheckParams(content) }.await()
        logInfo("checkMsg($roomId,$content,$type,$propsId): $checkModel", "inputDialog")
        // ROOM_MESSAGE skips the buy call and returns true without checking the send result.
        if (type == RoomInputDialogFragment.MessageType.ROOM_MESSAGE) {
            val msgModel = ChatMessageModel(user, if (checkModel.isSensitive.isTrue) checkModel.content else content)
            VoiceRoomManager.sendRoomMessage(RoomMessage.CREATOR.createMessage(msgModel))
            return true
        }
        val payResult = scope.Post<String?>("api/v2/hornMessage/buy") { addBuyParams(roomId, checkModel, content, type, propsId) }.await()
        logInfo("payForMessage($roomId,$content,$type,$propsId): $payResult", "inputDialog")
        // Paid types other than SCROLLING_MESSAGE end after payment and send nothing here.
        if (type != RoomInputDialogFragment.MessageType.SCROLLING_MESSAGE) return true
        val msgModel = InteractionMessageModel(user, if (checkModel.isSensitive.isTrue) checkModel.content else content, "", "",
            InteractionMsgType.SCROLLING)
        val interactionMsg = InteractionMessage.CREATOR.toMessageContent(InteractionBoxMessageModel(msgModel))
        // For scrolling messages, the result is whether the room send succeeded.
        VoiceRoomManager.sendRoomMessage(interactionMsg).isSuccess
    } catch (e: Exception) {
        e.handleThrowable()
        false
    }
}
