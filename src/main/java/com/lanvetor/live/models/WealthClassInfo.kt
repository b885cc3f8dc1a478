/*
 * Holds one wealth class record; every field has a default, so kotlinx.serialization decoding
 * still succeeds when any key is absent.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class WealthClassInfo(
    var id: String = "",
    var name: String = "",
    var badgeImg: String = "",
    var parentBadgeImg: String = "",
    var badgeEffectUrl: String = "",
    var level: Int = 0,
    var subClassNumber: Int = 0,
    var limit: String = "",
    var value: String = "",
    var currentRoomValue: String = ""
)
