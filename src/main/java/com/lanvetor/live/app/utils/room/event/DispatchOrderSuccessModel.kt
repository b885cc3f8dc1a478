package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

/**
 * @Description: DispatchOrderSuccessEventMsg
 */
@Keep
@Serializable
data class DispatchOrderSuccessModel(
    /**
     * // 操作者
     */
    val userInfo: RoomUserInfoModel = RoomUserInfoModel(),

    /**
     * // 目标用户信息
     */
    val targetUserinfo: RoomUserInfoModel = RoomUserInfoModel(),
)
