/*
 * Carries one recommended guild's name, invite code, logo, number and owner details as a
 * serializable record.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decoding tolerates absent keys.
 */
@Serializable
data class QueryRecommendInfoModel(
    var id: String = "",
    var guildName: String = "",
    var inviteCode: String = "",
    var guildLogo: String = "",
    var guildNo: Int = 0,
    var guildOwnerName: String = "",
    var guildOwnerNo: String = "",
    var ownerUserId: String = "",
)
