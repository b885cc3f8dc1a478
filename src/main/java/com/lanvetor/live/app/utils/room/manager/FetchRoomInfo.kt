/*
 * Loads room info for the current roomId, publishes it to roomInfoFlow for observers, and also
 * returns it.
 */
package com.lanvetor.live.app.utils.room.manager

import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.models.RoomGetModel

internal suspend fun fetchRoomInfoTask(): RoomGetModel {
    val result = VoiceRoomManager.loadRoomInfo(
        VoiceViewManager.roomId
    )

    val model = result

    VoiceViewManager.roomInfoFlow.value = model
    return model
}
