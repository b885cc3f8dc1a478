/*
 * Serializable payload pairing room user info with an integer type; omitted fields take their
 * defaults.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
class DispatchModel(val userInfo: RoomUserInfoModel = RoomUserInfoModel(), val type: Int = 0)
