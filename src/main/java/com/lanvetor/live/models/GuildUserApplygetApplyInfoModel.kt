/*
 * Holds one guild application record, with guild and user display fields, as a mutable data class
 * that kotlinx.serialization can encode and decode.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional, and a missing applyStatus
 * becomes -1 while other numbers become 0.
 */
@Serializable
data class GuildUserApplygetApplyInfoModel(
    var id: String = "",
    var userId: String = "",
    var guildId: String = "",
    var identity: Int = 0,
    var applyStatus: Int = -1,
    var reasonRefusal: String = "",
    var createTime: String = "",
    var createBy: String = "",
    var updateTime: String = "",
    var updateBy: String = "",
    var auditTime: String = "",
    var auditBy: String = "",
    var guildLogo: String = "",
    var guildName: String = "",
    var inviteCode: String = "",
    var type: Int = 0,
    var nickname: String = "",
    var userNo: String = "",
    var avatar: String = "",
    var registerTime: String = ""
)
