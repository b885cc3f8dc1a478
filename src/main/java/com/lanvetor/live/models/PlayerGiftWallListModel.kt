package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * One row of api/v1/palyer/playerGiftWallList: a gift the player received and how many.
 */
@Serializable
data class PlayerGiftWallListModel(
    var giftLogo: String = "",
    var giftName: String = "",
    var giftNumber: Int = 0,
)
