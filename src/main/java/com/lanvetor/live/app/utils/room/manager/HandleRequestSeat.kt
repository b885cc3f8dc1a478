/*
 * Reports an accept or reject decision on a seat request to the server, then broadcasts the
 * matching room message and reloads the seat list. Each step runs only after the previous one
 * returns, so a failed audit request throws before any message is sent or the seats are refreshed.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatEventMsg
import com.lanvetor.live.app.utils.room.event.RejectSeatRequestEventMsg
import com.lanvetor.live.models.OperateStatus
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * @param accept 是否同意上麦申请
 */
suspend fun handleRequestSeatTask(
    userId: String,
    accept: Boolean,
    order: Int
) {
    coroutineScope {
            Post<String?>("api/v2/room/auditMicrophone") {
                addParams(
                    "roomId" to VoiceViewManager.roomId,
                    "userId" to userId,
                    "operateType" to if (accept) OperateStatus.PositiveOperate.type else OperateStatus.NegativeOperate.type,
                    "order" to order,
                )
            }.await()
    }
    // Accepting sends an invite naming the current user as operator; rejecting sends only a
    // rejection aimed at the requester.
    val event: MessageContent = if (accept) {
        InviteEnterSeatEventMsg.newInviteMessage(
            operateUserId = UserConfig.userModel.id,
            targetUserId = userId,
        )
    } else {
        RejectSeatRequestEventMsg.createFromUserId(targetUserId = userId)
    }
    VoiceRoomManager.sendRoomMessage(event)
    VoiceViewManager.refreshSeatList()
}
