/*
 * Serializable free gift record; every field defaults to empty or zero, so kotlinx decoding
 * tolerates missing keys.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class FreeGiftsModel(
    var giftId: String = "",
    var giftUrl: String = "",
    var isOpen: Int = 0,
    var isOver: Int = 0,
    var remainTime: String = ""
)
