package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 连麦道具
 *
 */
@Serializable
data class MicroProp(
    var id: String = "",
    var name: String = "",
    var imgUrl: String = "",
    // 多图效果道具
    var effectUrlMap: Map<String, String> = emptyMap(),
    // 单个图效果道具
    var effectUrl: String = "",

    // 点九图
    var ninePatchImg: String = "",
)
