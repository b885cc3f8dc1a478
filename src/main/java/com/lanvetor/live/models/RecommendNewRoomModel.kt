/*
 * Holds one recommended room's display fields as a serializable data class, with every field
 * defaulting to empty or zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx decoding uses those defaults for fields missing
 * from the input.
 */
@Serializable
data class RecommendNewRoomModel(
    var id: String = "",
    var roomNo: Int = 0,
    var name: String = "",
    var hotNum: String = "",
    var type: String = "",
    var typeMarkUrl: String = "",
    var logo: String = "",
    var roomStatus: Int = 0,
)
