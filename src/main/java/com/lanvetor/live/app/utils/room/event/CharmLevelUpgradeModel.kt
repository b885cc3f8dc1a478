/*
 * Holds a charm level upgrade event as an immutable serializable record: badge and card images
 * with effect URLs, the level reached, and the target user and room.
 */
package com.lanvetor.live.app.utils.room.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decoding accepts input that omits any
 * field, and Keep stops code shrinking from removing or renaming the class.
 */
@Serializable
@Keep
data class CharmLevelUpgradeModel(
    val badgeEffectUrl: String = "",
    val badgeImg: String = "",
    val cardEffectUrl: String = "",
    val cardImg: String = "",
    val createBy: String = "",
    val createTime: String = "",
    val delFlag: Int = 0,
    val id: String = "",
    val isChatroomBroadcast: Int = 0,
    val level: Int = 0,
    val limit: Int = 0,
    val name: String = "",
    val nickname: String = "",
    val roomName: String = "",
    val targetUserId: String = "",
    val updateBy: String = "",
    val updateTime: String = ""
)
