/*
 * Sends a seat request to the upMicrophone endpoint, then updates the room and local seat state to
 * match. When the role is not SELF, an invite message goes to the target user. When the user acts
 * for themselves, orders 0 and 9 change the seat directly, and any other order marks the seat as
 * applying and sends a message carrying the user's id. Every path ends by refreshing the seat
 * list.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatEventMsg
import com.lanvetor.live.app.utils.room.event.RequestRefreshMicEventMsg
import com.lanvetor.live.app.utils.room.event.TargetId
import json.JsonResponseConverter
import kotlinx.serialization.encodeToString
import com.lanvetor.live.models.OperateRole
import com.lanvetor.live.models.PositionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import seat.SeatState

internal suspend fun CoroutineScope.applyEnterSeatTask(
    role: OperateRole,
    order: Int,
    userId: String,
    targetUserId: String,
    positionType: PositionType,
) {

    // A failed request throws from await, so nothing below runs.
    Post<String?>(
                "api/v2/room/upMicrophone",
            ) {
                json(
                    "operateType" to role.value,
                    "order" to order,
                    "roomId" to VoiceViewManager.roomId,
                    "positionType" to positionType.type,
                    "targetUserId" to targetUserId
                )
            }.await()

    // Any role other than SELF counts as an invite, with userId as the operator and targetUserId
    // as the one invited.
    if (role != OperateRole.SELF) {
        //主持申请
        VoiceRoomManager.sendRoomMessage(
            InviteEnterSeatEventMsg.newInviteMessage(
                operateUserId = userId,
                targetUserId = targetUserId
            )
        )
    } else {

        // For example, order 3 sets SeatApplying(3) and sends the request message, while order 9
        // goes straight to onSeatChanged(9).
        if (order != 0 && order != 9) {
            with(VoiceViewManager.seatStateFlow) {
                update {
                    SeatState.SeatApplying(order)
                }
            }
            //用户申请弹窗提醒主持
            VoiceRoomManager.sendRoomMessage(
                RequestRefreshMicEventMsg(JsonResponseConverter.json.encodeToString(TargetId(userId)))
            )
        } else {
            VoiceViewManager.onSeatChanged(order)
        }
    }

    // This runs after whichever branch was taken, and only if the request above did not throw.
    VoiceViewManager.refreshSeatList()

}
