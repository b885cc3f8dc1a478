/*
 * Kicks another user off a numbered seat by posting a down-microphone request as an outside
 * operator. Once the server replies, it tells the room through a kick-out message naming the
 * current user as operator and the seat's occupant.
 */
package com.lanvetor.live.app.utils.room.manager

import com.drake.net.Post
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.KickOutSeatEventMsg
import com.lanvetor.live.app.utils.room.event.KickOutUserModel
import com.lanvetor.live.models.OperateRole
import com.lanvetor.live.models.PositionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * description :将主播踢下麦位
 * @param order 麦位序号
 *
 */
suspend fun CoroutineScope.kickOutSeatTask(order: Int) {
        Post<String?>("api/v2/room/downMicrophone") {
            addParams(
                "operateType" to OperateRole.OTHER.value,
                "order" to order,
                "roomId" to VoiceViewManager.roomId,
                "positionType" to PositionType.NORMAL.type
            )
        }.await()

    //发送了下麦的 IM 信令
    VoiceViewManager.seatListState.value.find { it.order == order }?.userInfo?.let {
        // The seat is looked up by order after the request returns; if no seat has that order or
        // it has no user info, no message is sent.
        VoiceRoomManager.sendRoomMessage(KickOutSeatEventMsg.fromModel(KickOutUserModel(VoiceViewManager.getCurrentUserInfo(), it)))
    }
}
