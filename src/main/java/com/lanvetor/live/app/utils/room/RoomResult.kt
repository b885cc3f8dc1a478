/*
 * Sealed outcome type, so a when over RoomResult can cover every case without an else branch.
 */
package com.lanvetor.live.app.utils.room

import com.lanvetor.live.models.RoomGetModel

sealed class RoomResult {

    data class Success(val roomInfoModel: RoomGetModel) : RoomResult()

    data object RtcSuccess : RoomResult()

    data object ChatRoomSuccess : RoomResult()

    data class Error(val msg: String, val code: Int) : RoomResult()
}
