/*
 * Posts the audience member's accept or reject answer to a seat invitation, with the current room
 * id, and suspends until the server replies.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.models.OperateStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * description ：观众确认上麦或者拒绝上麦
 */
suspend fun CoroutineScope.handleSeatInvitationTask(agree: Boolean) {
    // A failed request throws from await, so nothing below runs.
        Post<String?>("api/v2/room/confirmUpMicrophone") {
            // agree true sends the positive operate type and false the negative one.
            addParams(
                "roomId" to VoiceViewManager.roomId,
                "operateType" to if (agree) OperateStatus.PositiveOperate.type else OperateStatus.NegativeOperate.type
            )
        }.await()
}
