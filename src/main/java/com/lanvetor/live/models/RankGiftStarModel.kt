/*
 * Carries a user's id, number, avatar and nickname as a serializable record.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when the input leaves out any of these fields.
 */
@Serializable
data class RankGiftStarModel(
    var userId: String = "",
    var userNo: Int = 0,
    var avatar: String = "",
    var nickname: String = "",
)
