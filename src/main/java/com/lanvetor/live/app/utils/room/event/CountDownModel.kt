/*
 * Serializable payload of a target user id and an integer time, both defaulted when omitted.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CountDownModel(
    val targetUserId: String = "",
    val time: Int = 0,
)
