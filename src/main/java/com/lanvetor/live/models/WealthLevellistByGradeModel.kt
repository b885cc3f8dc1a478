/*
 * Holds one wealth level record for kotlinx.serialization; every property has a default, so keys
 * missing from the input decode as empty strings or zero.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class WealthLevellistByGradeModel(
    var name: String = "",
    var wealthLevelId: String = "",
    var limit: Long = 0,
    var logo: String = "",
    var badgeEffectUrl: String = "",
    var isUnlock: Int = 0,
    var level: Long = 0,
    var upgradeImg: String = "",
)
