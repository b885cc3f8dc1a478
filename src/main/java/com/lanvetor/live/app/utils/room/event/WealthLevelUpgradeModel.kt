/*
 * Holds the fields decoded from the wealth-upgrade message JSON, with SerialName binding each JSON
 * key to its property.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that lacks a key still decodes.
 */
@Serializable
@Keep
data class WealthLevelUpgradeModel(
    @SerialName("nickname")
    val nickname: String = "",
    @SerialName("avatar")
    val avatar: String = "",
    @SerialName("badgeImg")
    val badgeImg: String = "",
    @SerialName("badgeEffectUrl")
    val badgeEffectUrl: String = "",
    @SerialName("className")
    val className: String = "",
    @SerialName("targetUserId")
    val targetUserId: String = "",
    @SerialName("upgradeImg")
    val upgradeImg: String = ""
)
