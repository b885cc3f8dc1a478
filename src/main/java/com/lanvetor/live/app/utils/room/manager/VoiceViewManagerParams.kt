/*
 * Builds the JSON bodies for room requests; both helpers read VoiceViewManager.roomId when called,
 * so it must be set before a request is sent.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.request.BodyRequest
import com.lanvetor.live.models.OperateStatus
import kotlin.Int
import kotlin.to

internal fun BodyRequest.putCollectParams(status: Int) = json(
    "roomId" to VoiceViewManager.roomId,
    "status" to (if (status == 1) OperateStatus.NegativeOperate else OperateStatus.PositiveOperate).type
)

/**
 * Used by the user-list and heart-guest requests, which send only the room id.
 */
internal fun BodyRequest.putRoomIdParams() = json(
    "roomId" to VoiceViewManager.roomId,
)
