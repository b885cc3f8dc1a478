/*
 * Serializable payload holding one room user's info, defaulting to an empty RoomUserInfoModel when
 * absent.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ResetMicModel(
    val userInfo: RoomUserInfoModel = RoomUserInfoModel()
) {
    companion object
}
