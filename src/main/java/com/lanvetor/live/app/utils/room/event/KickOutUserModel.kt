/*
 * Serializable payload naming the user who moved someone off a seat and the user removed; missing
 * fields default to empty RoomUserInfoModel.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class KickOutUserModel(
        /** 抱麦位的人 */
        val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
        /** 被踢出麦位的人 */
        val targetUserInfo: RoomUserInfoModel = RoomUserInfoModel()
)
