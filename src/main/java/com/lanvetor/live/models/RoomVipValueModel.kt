/*
 * A serializable data holder of ten mutable string properties, each defaulting to an empty string.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional when
 * decoding and leaves any missing key as an empty string.
 */
@Serializable
data class RoomVipValueModel(
    var totalDiamond: String = "",
    var totalCharisma: String = "",
    var avatar: String = "",
    var vipName: String = "",
    var badgeImg: String = "",
    var badgeEffectUrl: String = "",
    var cardImg: String = "",
    var cardEffectUrl: String = "",
    var diff: String = "",
    var limit: String = ""
)
