package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.models.RoomUsersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.lanvetor.live.app.net.deferred.DeferredWrapper

/**
 * Returns only the first entry of userList; first() throws NoSuchElementException if the server
 * sends back an empty list.
 */
suspend fun getRoomUserInfo(userId: String, isMysteryMen: Int) = coroutineScope {
    // The request runs on Dispatchers.IO because postRoomUsers blocks its thread.
    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        postRoomUsers<RoomUsersResponse>("api/v2/user/listRoomUser") {
            addParams(
                "roomId" to VoiceViewManager.currentRoomId(),
                "userIds" to listOf(userId),
                "isMysteryMen" to isMysteryMen
            )
        }
    }).await().userList.first()
}
