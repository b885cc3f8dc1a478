/*
 * Mutable serializable record describing a charm class, with every field defaulting to an empty
 * string or zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Those defaults let kotlinx.serialization decode input that omits any of these fields.
 */
@Serializable
data class CharmClassInfo(
    var id: String = "",
    var name: String = "",
    var badgeImg: String = "",
    var badgeEffectUrl: String = "",
    var level: Int = 0,
    var subClassNumber: Int = 0,
    var limit: Int = 0,
    var value: String = "",
    var currentRoomValue: String = ""
)
