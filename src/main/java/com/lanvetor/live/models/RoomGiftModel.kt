/*
 * Serializable gift group: type codes, a name and its GiftModel list, all defaulted.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class RoomGiftModel(
    var type: Int = 0,
    var subType: Int = 0,
    var typeName: String = "",
    var giftList: List<GiftModel> = listOf()
)
