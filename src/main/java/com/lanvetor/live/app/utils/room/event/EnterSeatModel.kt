/*
 * Serializable seat record: order 0 is the host seat, 1 the order seat, and the default -1
 * neither.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel

@kotlinx.serialization.Serializable
@Keep
class EnterSeatModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val order: Int = -1
) {
    fun isHostSeat() = order == 0

    fun isOrderSeat() = order == 1
}
