/*
 * Payload of the invite message; either id defaults to empty when absent.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InviteEnterSeatModel(
    val operateUserId: String = "",
    val targetUserId: String = "",
)
