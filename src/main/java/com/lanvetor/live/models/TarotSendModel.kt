package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Reply to a tarot gift send: the order number carried on in the room's fun-game message.
 */
@Serializable
data class TarotSendModel(
    var orderNo: String = "",
)
