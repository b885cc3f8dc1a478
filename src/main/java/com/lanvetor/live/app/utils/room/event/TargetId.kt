/*
 * Serializable holder of one user id, defaulting to empty when absent.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TargetId(val targetUserId: String = "")
