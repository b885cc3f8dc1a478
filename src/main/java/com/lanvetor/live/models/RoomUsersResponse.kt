/*
 * Serializable wrapper that carries the room's users under the userList key.
 */
package com.lanvetor.live.models

@kotlinx.serialization.Serializable
data class RoomUsersResponse(val userList: List<RoomUserInfoModel>)
