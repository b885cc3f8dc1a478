/*
 * Holds a heartbeat value for a pair of users, each with avatar, id, nickname, number and an
 * integer mystery field.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from decoded input become zero or empty strings.
 */
@Serializable
data class GeartGuestsDayChartModel(
    var heartbeatValue: Int = 0,
    var userIsMysteryMen: Int = 0,
    var user2IsMysteryMen: Int = 0,
    var user2Avatar: String = "",
    var user2Id: String = "",
    var user2Nickname: String = "",
    var user2No: String = "",
    var userAvatar: String = "",
    var userId: String = "",
    var userNickname: String = "",
    var userNo: String = ""
)
