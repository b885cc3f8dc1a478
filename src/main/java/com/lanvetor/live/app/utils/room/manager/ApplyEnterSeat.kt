package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatEventMsg
import com.lanvetor.live.app.utils.room.event.RequestSeatEventMsg
import com.lanvetor.live.models.OperateRole
import com.lanvetor.live.models.PositionType
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import seat.SeatState

internal suspend fun CoroutineScope.applyEnterSeat(
    role: OperateRole,
    order: Int,
    userId: String,
    targetUserId: String,
    positionType: PositionType,
) {

    // Because of SupervisorJob, a failed request does not cancel the parent scope. await still
    // rethrows, so nothing below runs.
    DeferredWrapper(
        async(Dispatchers.IO + SupervisorJob()) {
            postRequest(
                url = "api/v2/room/upMicrophone",
            ) {
                json(
                    "operateType" to role.value,
                    "order" to order,
                    "roomId" to VoiceViewManager.currentRoomId(),
                    "positionType" to positionType.type,
                    "targetUserId" to targetUserId
                )
            }
        }
    ).await()

    if (role != OperateRole.SELF) {
        //主持申请
        VoiceRoomManager.sendMessage(
            InviteEnterSeatEventMsg.obtain(
                inviterId = userId,
                userId = targetUserId
            )
        )
    } else {

        // Orders 0 and 9 take the seat at once. Other orders go into the applying state and notify
        // the host.
        if (order != 0 && order != 9) {
            with(VoiceViewManager.seatState()) {
                update {
                    SeatState.SeatApplying(order)
                }
            }
            //用户申请弹窗提醒主持
            VoiceRoomManager.sendMessage(
                RequestSeatEventMsg.obtain(
                    userId = userId
                )
            )
        } else {
            VoiceViewManager.takeSeat(order)
        }
    }

    // This runs for every role and order once the request succeeds.
    VoiceViewManager.apply {
        if (shouldRefreshRoom()) refreshRoom()
    }

}
