/*
 * Serializable result of a message check, pairing an integer sensitivity flag with its text.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckSendMsgModel(
    //是否敏感
    var isSensitive: Int = 0,
    //文本内容
    var content: String = "",
)
