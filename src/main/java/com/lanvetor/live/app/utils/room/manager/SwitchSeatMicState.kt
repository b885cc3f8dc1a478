/*
 * Asks the server to open or close the microphone on one seat. The request body comes from whether
 * that seat is occupied and from the wanted state.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.models.OperateRole
import com.lanvetor.live.models.OperateStatus
import kotlinx.coroutines.coroutineScope
import app.net.media.RequestBuilder2

internal suspend fun switchSeatMicStateTask(
    seatIndex: Int,
    isOpen: Boolean
) = coroutineScope {
    Post<String>(
        "api/v2/room/changeMicroState",
        null
    ) {
        buildSwitchMicRequest(seatIndex, isOpen)
    }.await()
}

private fun RequestBuilder2.buildSwitchMicRequest(
    seatIndex: Int,
    isOpen: Boolean
) {
    // For example, an empty seat 3 with isOpen true sends operateType OTHER and status
    // PositiveOperate.
    val operateRole = if (VoiceViewManager.isSeatOccupied(seatIndex)) {
        OperateRole.SELF
    } else {
        OperateRole.OTHER
    }
    val operateStatus = if (isOpen) {
        OperateStatus.PositiveOperate
    } else {
        OperateStatus.NegativeOperate
    }

    // seatIndex goes out unchanged as "order".
    json(
        "operateType" to operateRole.value,
        "order" to seatIndex,
        "roomId" to VoiceViewManager.roomId,
        "status" to operateStatus.type
    )
}
