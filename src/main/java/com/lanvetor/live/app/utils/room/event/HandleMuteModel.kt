/*
 * Serializable payload for a mute action: acting user, target user, an integer mute status and a
 * length string, all defaulted when missing.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HandleMuteModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val targetUserInfo: RoomUserInfoModel = RoomUserInfoModel(),
    val muteStatus: Int = 0,
    val length: String = ""
)
