/*
 * Fetches the room's seat positions from the server and publishes them on
 * VoiceViewManager.seatListFlow for collectors.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.models.RoomListPositionModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.net.media.RequestBuilder2

internal suspend fun refreshSeatListTask() = coroutineScope {
    val data = Post<RoomListPositionModel>("api/v2/room/listPosition", null) {
        buildPositionRequest()
    }.await()

    // The lambda ignores the previous value, so the server's list replaces the old one wholesale.
    VoiceViewManager.seatListFlow.update {
        data.positionList
    }
}

private fun RequestBuilder2.buildPositionRequest() {
    json(
        "roomId" to VoiceViewManager.roomId,
    )
}
