package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * api/v1/palyer/playerGiftAndMedalNum: how many gifts and medals a player holds.
 */
@Serializable
data class GiftAndMedalNumModel(
    var giftNum: Int = 0,
    var medalNum: Int = 0,
)
