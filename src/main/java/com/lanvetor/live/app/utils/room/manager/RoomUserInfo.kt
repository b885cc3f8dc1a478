/*
 * Fetches room user info for one userId in the current room, passing isMysteryMen through, and
 * returns the first entry of the returned userList; an empty list makes first() throw
 * NoSuchElementException.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.models.RoomUsersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun roomUserInfoTask(userId: String?, isMysteryMen: Int) = coroutineScope {
        Post<RoomUsersResponse>("api/v2/user/listRoomUser") {
            addParams(
                "roomId" to VoiceViewManager.roomId,
                "userIds" to listOf(userId),
                "isMysteryMen" to isMysteryMen
            )
        }.await().userList.first()
}
