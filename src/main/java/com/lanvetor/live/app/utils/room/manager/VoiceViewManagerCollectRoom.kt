/*
 * Posts a collect or uncollect request for the current room, then updates the shared room state
 * once the request completes.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.models.RoomUsersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.collectRoomTask(status: Int) {
    Post<RoomUsersResponse>("api/v2/room/collect") {
        this.putCollectParams(status)
    }.await()

    //UI
    VoiceViewManager.roomInfoFlow.update {
        // Status 1 sets isCollect to 0; any other status sets it to 1, the reverse of the value
        // passed in.
        it.copy(
            isCollect = if (status == 1) 0 else 1
        )
    }
}
