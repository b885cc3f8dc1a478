/*
 * Takes the current user off their own seat with a down-microphone request made as self, then
 * resets the local seat state and reports the room leave.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.models.OperateRole
import com.lanvetor.live.models.PositionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import seat.SeatState

/**
 * description : 自己下麦
 */
suspend fun CoroutineScope.leaveSeatTask(seat: SeatState) {
        Post<String?>("api/v2/room/downMicrophone") {
            // Callers must pass a SeatOccupied, since the cast that reads the index throws for any
            // other state before the request is built.
            addParams(
                "operateType" to OperateRole.SELF.value,
                "order" to (seat as SeatState.SeatOccupied).seatIndex,
                "roomId" to VoiceViewManager.roomId,
                "positionType" to PositionType.NORMAL.type
            )
        }.await()

    //更新麦位状态
    VoiceViewManager.seatStateFlow.update {
        // Reached only after the server accepts the request.
        SeatState.NoSeat
    }
    VoiceRoomManager.reportRoomLeave()
}
