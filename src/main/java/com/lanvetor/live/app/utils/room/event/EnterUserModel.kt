/*
 * JSON payload of EnterRoomEventMsg; the defaults let decoding succeed when a field is absent.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel

@kotlinx.serialization.Serializable
@Keep
data class EnterUserModel(
    var userInfo: RoomUserInfoModel = RoomUserInfoModel(),
    var type: Int = 0     //房主1 管理员2 普通用户3 （仅做判断过滤用）
)
