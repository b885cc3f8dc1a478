/*
 * Holds wealth level progress as kotlinx.serialization data: the current tier, the next tier and
 * three diamond counts, with no logic linking them.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent fields and the empty constructor
 * gives blank strings and zeros.
 */
@Serializable
data class WealthLevelProgressModel(
    var currentInfo: CurrentInfo = CurrentInfo(),
    var nextClassInfo: NextClassInfo = NextClassInfo(),
    var totalDiamond: Long = 0,
    var nextDiamond: Long = 0,
    var diffDiamond: Long = 0,
) {
    /**
     * Same fields and defaults as NextClassInfo, though a distinct type.
     */
    @Serializable
    data class CurrentInfo(
        var name: String = "",
        var wealthLevelId: String = "",
        var limit: Long = 0,
        var logo: String = "",
        var badgeEffectUrl: String = "",
        var level: Long = 0,
        var upgradeImg: String = "",
    )

    @Serializable
    data class NextClassInfo(
        var name: String = "",
        var wealthLevelId: String = "",
        var limit: Long = 0,
        var logo: String = "",
        var badgeEffectUrl: String = "",
        var level: Long = 0,
        var upgradeImg: String = "",
    )
}
