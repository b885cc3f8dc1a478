/*
 * A mutable serializable record of string and integer fields, each with a default value.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, fields missing from the input take these defaults; playProportion
 * defaults to "0" rather than empty.
 */
@Serializable
data class QueryByUserIdModel(
    var guildName: String = "",
    var mobile: String = "",
    var userIdentity: Int = 0,
    var playProportion: String = "0",
    var signDateStart: String = "",
    var signDateEnd: String = "",
    var ownerUserId: String = "",
    var signTimes: Int = 0
)
