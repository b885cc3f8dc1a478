/*
 * Switches the room's charm mode on or off: it updates the server first, then sends the new status
 * to the room and returns that send's Result.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.HandleCardiacStatusEventMsg
import com.lanvetor.live.models.OperateStatus
import kotlinx.coroutines.CoroutineScope

/**
 * 切换心动模式开启状态
 * @param status 是否开启
 */
suspend fun CoroutineScope.changeCharmSwitchTask(status: OperateStatus): Result<Any?> {
    Post<String?>("api/v2/room/setCharmSwitch") {
        json(
            "roomId" to VoiceViewManager.roomId,
            "operateType" to status.type
        )
    }.await()

    // Reached only when the POST completed without throwing; the caller gets the message send's
    // Result, not the server's response.
    return VoiceRoomManager.sendRoomMessage(HandleCardiacStatusEventMsg.createFromStatus(status))
}
