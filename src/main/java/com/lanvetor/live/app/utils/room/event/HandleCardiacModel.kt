/*
 * Serializable payload with one integer type, defaulting to 1 when absent.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HandleCardiacModel(
    val type : Int = 1
)
