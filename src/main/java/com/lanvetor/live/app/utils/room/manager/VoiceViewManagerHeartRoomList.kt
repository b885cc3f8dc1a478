/*
 * Fetches the heart-guest collect list for the current room and publishes it to heartRoomFlow,
 * replacing the previous list.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.models.HeartGuestsCollectModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.heartRoomListTask() {
    val res = Post<List<HeartGuestsCollectModel>>("api/v2/heartGuests/collect") {
        this.putRoomIdParams()
    }.await()
    //UI
    VoiceViewManager.heartRoomFlow.value = res
}
