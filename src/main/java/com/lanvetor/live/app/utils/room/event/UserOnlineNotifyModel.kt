/*
 * Decoded user-online notice payload; every field has a default, so JSON lacking a key still
 * decodes.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserOnlineNotifyModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val bgImg: String = "",
    val text: String = "",
)
