/*
 * Holds a serializable activity end time as a string, defaulting to empty.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class StartPkModel(
    var activityEndTime: String = ""
)
