/*
 * Holds one guild record as a kotlinx.serialization data class. Every property has a default, so a
 * payload that leaves out any key still decodes. Only guildLogo and userid are var, so they can be
 * reassigned after decoding.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * The Int fields default to 0, except applyStatus, which defaults to -1, so an absent status
 * decodes differently from a sent 0.
 */
@Serializable
data class GuildQueryByUserIdModel(
    val id: String = "",
    val name: String = "",
    val mobile: String = "",
    val wxNumber: String = "",
    val currentPlatformName: String = "",
    val applyLabelIds: String = "",
    val isCompany: Int = 0,
    val remark: String = "",
    val streamImg: String = "",
    val license: String = "",
    val wxGroupImg: String = "",
    val collectionImg: String = "",
    val inviteCode: String = "",
    val type: Int = 0,
    val rejectReason: String = "",
    val giftProportion: Int = 0,
    val giftProportionPermission: Int = 0,
    val playProportion: Int = 0,
    val guildName: String = "",
    val createTime: String = "",
    val createBy: String = "",
    val guildOwnerName: String = "",
    val guildOwnerNo: String = "",
    val ownerUserId: String = "",
    val updateTime: String = "",
    val updateBy: String = "",
    val delFlag: Int = 0,
    val isRecommend: Int = 0,
    var guildLogo: String = "",
    var userid: String = "",
    val applyStatus: Int = -1
)
