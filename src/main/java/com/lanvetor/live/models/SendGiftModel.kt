package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 送礼 model
 **/
@Serializable
data class SendGiftModel(
    val isFullScreen: Int = 0,
    val isFullRoom: Int = 0,
    val diamondAmount: Long = 0
)
