/*
 * Carries a room tarot result from a sending user to a target user; every field has a default, so
 * JSON that lacks a field still decodes.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.FunGameTarotOpenModel
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SendTarotModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val targetUserInfo: RoomUserInfoModel = RoomUserInfoModel(),
    var roomId: String? = "0",
    var result: FunGameTarotOpenModel = FunGameTarotOpenModel()
)
