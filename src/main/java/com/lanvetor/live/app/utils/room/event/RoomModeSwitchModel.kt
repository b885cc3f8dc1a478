/*
 * Serializable, mutable payload naming a room, its game id and the mode type it switches to, with
 * a default for each field.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import com.lanvetor.live.models.RoomModeType
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RoomModeSwitchModel(
    var gameId: String = "0",
    var modeType: RoomModeType = RoomModeType.VOICE_CHAT,
    var roomId: String = ""
)
