/*
 * Serializable payload holding a room id, a type string and a target user id, each defaulting to
 * an empty string.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RefreshMic(
    val roomId:String = "",
    val type:String = "",
    val targetUserId:String = "",
)
