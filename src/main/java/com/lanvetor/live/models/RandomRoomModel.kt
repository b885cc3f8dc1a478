package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 随机分配房间模型
 *
 */
@Serializable
data class RandomRoomModel(
    var roomId: String = "",
    var isEnter: Int = 0)
