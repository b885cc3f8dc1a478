/*
 * Holds one room VIP class record as a mutable serializable data class whose fields all default to
 * empty strings or zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any field.
 */
@Serializable
data class RoomVipClassInfo(
        var id: String = "",
        var name: String = "",
        var badgeImg: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var subClassNumber: Int = 0,
        var limit: String = "",
        var value: String = "",
        var cardImg: String = "",
        var cardEffectUrl: String = ""
)
