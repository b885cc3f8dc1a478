/*
 * Holds the status, room ID and chosen user that UpdateHbPartyStatusEventMsg carries as JSON.
 * Because every field has a default, decoding fills in any field the JSON lacks.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UpdateHbPartyStatusModel(

    /**
     * 状态信息
     */
    var status: Int = -1,

    /**
     * 房间ID
     */
    var roomId: String = "",

    /**
     * 选择的用户信息
     */
    var chooseUserInfo: RoomUserInfoModel = RoomUserInfoModel()
)
