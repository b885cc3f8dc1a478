/*
 * Text-event payload serialized by RoomTextEventMsg; missing fields default to empty strings.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RoomTextModel(
    var text: String = "",
    var roomId: String = ""
)
