/*
 * Holds the serializable details of a PK invite between two rooms: the inviting room, the target
 * room, and the activity's timing and operation fields.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomModeType
import kotlinx.serialization.Serializable

/**
 * Every field has a default, an empty string or ROOM_PK, so an instance can be built with no
 * arguments.
 */
@Keep
@Serializable
data class RoomPkInviteModel(
    var roomId: String = "",
    var roomNo: String = "",
    var roomName: String = "",
    var modeType: RoomModeType = RoomModeType.ROOM_PK,
    var toRoomId: String = "",
    var toRoomName: String = "",
    var toRoomNo: String = "",
    var activityEndTime: String = "",
    var duration: String = "",
    var operateType: String = "", //操作类型
    var activityMateId: String = ""
)
