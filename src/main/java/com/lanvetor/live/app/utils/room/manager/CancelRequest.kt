/*
 * Withdraws the user's pending seat request: it tells the server first, then notifies the room and
 * resets the local seat state.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.CancelSeatRequestEventMsg
import kotlinx.coroutines.CoroutineScope
import seat.SeatState

/**
 * 取消上麦申请
 */
suspend inline fun CoroutineScope.cancelRequestTask() {
    Post<String?>("api/v2/room/cancelUpMicrophone") {
        json("roomId" to VoiceViewManager.roomId)
    }.await()

    // If the awaited request throws, execution stops here, so neither the broadcast nor the reset
    // to NoSeat happens.
    VoiceRoomManager.sendRoomMessage(CancelSeatRequestEventMsg.create())
    VoiceViewManager.seatStateFlow.value = SeatState.NoSeat
}
