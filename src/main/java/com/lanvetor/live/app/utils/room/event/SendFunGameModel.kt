/*
 * Serializable fun-game event payload; every field has a default, so JSON lacking a field still
 * decodes.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SendFunGameModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val targetUsers: List<RoomUserInfoModel> = listOf(),
    var type: Int = 0,
    var orderNo: String = "",
)
