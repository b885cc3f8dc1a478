/*
 * A serializable wrapper around a list of wealth level entries, where every property has a default
 * so absent keys still decode.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

// 列表
@Serializable
data class WealthLeveLlistByOneModel(
    var infos: List<Info> = listOf()
) {
    /**
     * The nested type needs its own annotation so the list in the outer class can be serialized.
     */
    @Serializable
    data class Info(
        var name: String = "",
        var wealthLevelId: String = "",
        var limit: Long = 0,
        var logo: String = "",
        var badgeEffectUrl: String = "",
        var level: Int = 0,
        var upgradeImg: String = ""
    )
}
