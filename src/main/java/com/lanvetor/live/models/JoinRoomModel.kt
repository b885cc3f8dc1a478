/*
 * Serializable room-join settings, where omitted fields decode to the PLAY_GAMES and AUDIENCE
 * defaults.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class JoinRoomModel(
    val roomType: RoomType = RoomType.PLAY_GAMES,
    val userRole: UserRole = UserRole.AUDIENCE,
)
