/*
 * Holds two room users and an integer type for JSON; every field has a default, so absent keys
 * still decode.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FollowEnterModel(
    val userInfo : RoomUserInfoModel = RoomUserInfoModel(),
    val targetUserInfo : RoomUserInfoModel = RoomUserInfoModel(),
    val type : Int = 0
)
