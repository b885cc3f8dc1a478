/*
 * Serializable sticker payload, and the empty defaults let JSON with missing fields decode.
 */
package com.lanvetor.live.app.third.rongcloud.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChatImageEvent(
    val image: String = "",   //表情包链接
    val imageName: String = "", //名称
)
